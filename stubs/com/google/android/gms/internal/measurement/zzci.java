// Stand-in for com.google.android.gms.internal.measurement.zzci of play-services-measurement (not served
// here): the remote event interceptor; B0 hands it one event (origin, name, params, timestamp).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzci {
    void B0(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
