/*
 * Stand-in for the Google Maps SDK's RuntimeRemoteException (com.google.android.gms:play-services-maps).
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {

    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
