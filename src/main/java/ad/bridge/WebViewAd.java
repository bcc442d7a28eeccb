/*
 * Extends b0_2 and keeps the markup and bridge handler, which n uses to build an AdWebView for a
 * given context. If that construction throws, n reports the failure through l and returns null.
 * The e override does nothing.
 */
package ad.bridge;

import android.content.Context;

import ad.view2.AdConfig;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewAd extends com.chartboost.sdk.impl.b0_2 {
    public final String markup;
    public final NativeBridgeHandler nativeBridge;

    public WebViewAd(Context context, String location, com.chartboost.sdk.impl.k0_2 adType, String adIdentifier, FileCache fileCache, Session session, DelayedTaskRunner uiPoster, AdTemplateProvider templateProvider, 
    AdConfig config, String markup, OpenMeasurementImpressionCallback openMeasurementImpressionCallback, BackgroundScope bgScope, NativeBridgeHandler nativeBridge, EventTracker eventTracker) {
        super(context, location, adType, adIdentifier, uiPoster, fileCache, session, templateProvider, config, markup, openMeasurementImpressionCallback, bgScope, eventTracker);
        // These checks run after the superclass constructor, so a null context, file cache, poster
        // or callback reaches the superclass before being rejected here.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileCache, "fileCache");
        Intrinsics.checkNotNullParameter(uiPoster, "uiPoster");
        Intrinsics.checkNotNullParameter(openMeasurementImpressionCallback, "openMeasurementImpressionCallback");
        this.markup = markup;
        this.nativeBridge = nativeBridge;
    }

    @Override
    public QueuedTaskItem n(Context contextLocal) {
        Intrinsics.checkNotNullParameter(contextLocal, "contextLocal");
        try {
            // Builds a new view on every call; Q, e and n are inherited fields passed as they
            // stand.
            return new AdWebView(contextLocal, this.markup, this.Q, this.nativeBridge, this.e, this.n);
        } catch (Exception e) {
            l("Can't instantiate WebViewBase: " + e);
            // Callers must handle null, which is returned for any exception thrown while building
            // the view.
            return null;
        }
    }

    @Override
    public void e() {
    }
}
