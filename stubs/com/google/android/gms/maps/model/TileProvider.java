// Stand-in for com.google.android.gms.maps.model.TileProvider of play-services-maps (not served here):
// no tile is drawn here, so it declares nothing.
package com.google.android.gms.maps.model;

public interface TileProvider {
}
