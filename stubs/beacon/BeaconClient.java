// Stand-in for an internal type of the Smart AdServer SDK (not served here) under the name
// beacon.BeaconClient: the pixel sender as pixel/PixelDispatcher holds it; callers only hold it.
package beacon;

public interface BeaconClient {
}
