// Stand-in for com.google.android.gms.measurement.internal.AppMeasurementDynamiteService of
// play-services-measurement (not served here): only its field c, the measurement object (null until set).
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public zzge c;
}
