// Stand-in for com.google.android.gms.internal.measurement.zzap of play-services-measurement (not served
// here): a value of the measurement rule interpreter.
package com.google.android.gms.internal.measurement;

public interface zzap {
}
