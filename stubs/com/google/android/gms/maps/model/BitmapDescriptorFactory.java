/*
 * Stand-in for the Google Maps SDK's BitmapDescriptorFactory (com.google.android.gms:play-services-maps).
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Unlike the SDK, needs no Maps initialization.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(null);
    }
}
