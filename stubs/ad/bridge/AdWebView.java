// Stand-in for the Chartboost SDK's internal web view of an ad (not served here), as
// ad/bridge/WebViewAd builds it for its view protocol: it keeps the markup it shows, its base URL and
// the bridge and callbacks it reports to.
package ad.bridge;

import android.content.Context;

public class AdWebView extends QueuedTaskItem {
    public final Context context;
    public final String markup;
    public final OpenMeasurementImpressionCallback impressionCallback;
    public final NativeBridgeHandler nativeBridge;
    public final EventTracker eventTracker;
    public final String baseUrl;

    public AdWebView(Context context, String markup, OpenMeasurementImpressionCallback impressionCallback, NativeBridgeHandler nativeBridge, EventTracker eventTracker, String baseUrl) {
        this.context = context;
        this.markup = markup;
        this.impressionCallback = impressionCallback;
        this.nativeBridge = nativeBridge;
        this.eventTracker = eventTracker;
        this.baseUrl = baseUrl;
    }
}
