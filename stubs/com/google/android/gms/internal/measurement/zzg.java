// Stand-in for com.google.android.gms.internal.measurement.zzg of play-services-measurement (not served
// here): a variable scope of the measurement rule interpreter. a() opens a child scope, e(name, value)
// binds a name in this scope.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class zzg {
    public final zzg parent;
    public final Map<String, zzap> values = new HashMap<>();

    public zzg(zzg parent) {
        this.parent = parent;
    }

    public zzg a() {
        return new zzg(this);
    }

    public void e(String name, zzap value) {
        this.values.put(name, value);
    }
}
