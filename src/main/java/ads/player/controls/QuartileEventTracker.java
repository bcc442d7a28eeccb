/*
 * Extends VastTracker so that every pixel sent and event fired through the parent is also checked
 * against a map of quartile event names. A match is removed from the map and its integer ID is
 * passed to the ad view's c0.C, so each quartile reaches the ad view at most once per tracker
 * instance.
 */
package ads.player.controls;

import pixel.Pixel;
import pixel.PixelDispatcher;
import tracking.VastTracker;

import java.util.HashMap;
import java.util.Map;

public class QuartileEventTracker extends VastTracker {
    public HashMap<String, Integer> trackingEvents;
    public final com.smartadserver.android.library.ui.o_2 adView;

    public QuartileEventTracker(com.smartadserver.android.library.ui.o_2 videoAdDisplayController, PixelDispatcher pixelDispatcher, boolean trackAllImpressions) {
        super(pixelDispatcher, trackAllImpressions);

        adView = videoAdDisplayController;

        // init trackingEvents map
        trackingEvents = new HashMap<>();

        // Only these four names are forwarded; any other event type finds no entry and is ignored.
        trackingEvents.put("start", 0);
        trackingEvents.put("firstQuartile", 4);
        trackingEvents.put("midpoint", 5);
        trackingEvents.put("thirdQuartile", 6);

        this.trackingEvents = trackingEvents;
    }

    @Override
    public void sendPixel(Pixel pixel, Map<String, String> supportedCustomEventPatterns, Map<String, String> customProperties) {
        super.sendPixel(pixel, supportedCustomEventPatterns, customProperties);

        // particular processing of quartile events
        fireTrackingEvent(pixel.getEventType());
    }

    @Override
    public boolean fireEvent(String event, Map<String, String> supportedCustomEventPatterns, Map<String, String> customProperties) {
        boolean result = super.fireEvent(event, supportedCustomEventPatterns, customProperties);

        // particular processing of quartile events
        fireTrackingEvent(event);

        // The parent's result is returned unchanged, whether or not a quartile was forwarded.
        return result;

    }

    // each quartile event is forwarded only once, as it is removed from the map
    public final void fireTrackingEvent(String eventType) {
        // remove returns null for unknown or already-fired events; e.g. a second "midpoint"
        // forwards nothing.
        Integer eventID = trackingEvents.remove(eventType);
        if (eventID != null) {
            adView.c0.C(eventID);
        }
    }
}
