/*
 * Stand-in for the Google Maps SDK's LocationSource (com.google.android.gms:play-services-maps).
 */
package com.google.android.gms.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
