// Stand-in for com.google.android.gms.measurement.internal.zzhe of play-services-measurement (not served
// here): the event interceptor callback, c(origin, name, params, timestamp).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzhe {
    void c(String origin, String name, Bundle params, long timestamp);
}
