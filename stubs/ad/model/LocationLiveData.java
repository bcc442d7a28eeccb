// Stand-in for the Smart AdServer SDK's native video ad element (not served here), renamed
// ad.model.LocationLiveData: the element ads/player/controls/VideoAdDisplayTask asks the ad view to show.
package ad.model;

public class LocationLiveData extends AdResponse {
}
