/*
 * Stand-in for a callback of the measurement rule interpreter (play-services-measurement, not served
 * here) under the minified package de: a(value) gives the scope in which a function body runs with
 * its argument bound.
 */
package de;

import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;

public interface Callback {
    zzg a(zzap value);
}
