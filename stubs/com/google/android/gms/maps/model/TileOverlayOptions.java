// Stand-in for com.google.android.gms.maps.model.TileOverlayOptions of play-services-maps (not served
// here): only its field c, the tile provider of the overlay.
package com.google.android.gms.maps.model;

public class TileOverlayOptions {
    public TileProvider c;
}
