// Stand-in for an ad SDK's internal event type (not served here) that the loader and listener
// interfaces in app/ads2 take; they pass it on and call nothing on it.
// ad/bridge's ad callback runnables build one for a Chartboost ad (adformats.Ad), which it keeps.
package events;

public class AdLoadEvent {
    public String adId;
    public adformats.Ad ad;

    public AdLoadEvent() {
    }

    public AdLoadEvent(String adId, adformats.Ad ad, int defaults) {
        this.adId = adId;
        this.ad = ad;
    }
}
