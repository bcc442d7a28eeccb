/*
 * Handles the click flow for one ad unit as a NativeBridgeListener. canShow picks the deep link
 * when an activity can resolve it, otherwise the plain link, claims the single allowed click and
 * passes the URL to handleUrl. handleUrl signals the click to the open-measurement adapter and
 * routes the URL by scheme to the UrlOpener. updateProgress posts the click report, including
 * whether a deep link was found, while reportError and dismiss forward click outcomes to the
 * renderer's listener. The clicked, openExternally and deepLinkAvailable fields carry state
 * between these calls, and several callbacks are cast to concrete renderer and tracker types.
 */
package ad.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.chartboost.sdk.impl.AdType;
import com.chartboost.sdk.impl.AdUnit;
import com.chartboost.sdk.impl.AdUnitCallbackHandler;
import com.chartboost.sdk.impl.AdUnitRenderer;
import com.chartboost.sdk.impl.ClickRequest;
import com.chartboost.sdk.impl.ImpressionState;
import com.chartboost.sdk.impl.JsonHelper;
import com.chartboost.sdk.impl.MediaType;
import com.chartboost.sdk.impl.NetworkRequest;
import com.chartboost.sdk.impl.OpenMeasurementImpressionTracker;
import com.chartboost.sdk.impl.ProcessLifecycleCallback;
import com.chartboost.sdk.impl.RequestPriority;
import com.chartboost.sdk.impl.UserInteraction;

import java.net.URI;
import java.net.URISyntaxException;

import adapter.ads.AdAdapter;
import logging.Logger;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import r7.ClickError;
import u7.UrlValidation.UrlError;

public final class Impression implements NativeBridgeListener {

    public final AdUnit adUnit;
    public final AdUnitRendererImpressionCallback adUnitRendererCallback;
    /**
     * Guards the single click: canShow refuses once this is true, canShow sets it, and setMuted
     * overwrites it.
     */
    public boolean clicked;
    public final UrlOpener urlOpener;
    public final ClickRequest clickRequest;
    public final MediaType mediaType;
    public final ImpressionIntermediateCallback impressionCallback;
    public final OpenMeasurementImpressionCallback openMeasurementCallback;
    /**
     * Last non-null open-externally flag passed to showAd or canShow; dismiss closes the ad only
     * while this is true.
     */
    public boolean openExternally;
    /**
     * Null until canShow runs on a displayed impression, then whether the deep link resolved to an
     * activity; updateProgress copies it into the click data.
     */
    public Boolean deepLinkAvailable;

    public Impression(AdUnit adUnit, UrlOpener urlOpener, ClickRequest clickRequest, MediaType mediaType, ImpressionIntermediateCallback
        impressionIntermediateCallback, OpenMeasurementImpressionCallback
        openMeasurementImpressionCallback, AdUnitRendererImpressionCallback adUnitRendererImpressionCallback) {
        // Every constructor argument is required; a null one makes Intrinsics throw before any
        // field is assigned.
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(urlOpener, "urlOpener");
        Intrinsics.checkNotNullParameter(clickRequest, "clickRequest");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(impressionIntermediateCallback, "impressionIntermediateCallback");
        Intrinsics.checkNotNullParameter(openMeasurementImpressionCallback, "openMeasurementImpressionCallback");
        Intrinsics.checkNotNullParameter(adUnitRendererImpressionCallback, "adUnitRendererImpressionCallback");
        this.adUnit = adUnit;
        this.urlOpener = urlOpener;
        this.clickRequest = clickRequest;
        this.mediaType = mediaType;
        this.impressionCallback = impressionIntermediateCallback;
        this.openMeasurementCallback = openMeasurementImpressionCallback;
        this.adUnitRendererCallback = adUnitRendererImpressionCallback;
    }

    @Override
    public void setMuted(boolean clicked) {
        // Writes the clicked guard directly, so passing false lets canShow accept another click on
        // the same impression.
        this.clicked = clicked;
    }

    @Override
    public void showAd(Context context, String url, Boolean openExternally) {
        // Passes the flag through unchanged; handleUrl stores it only when it is non-null.
        handleUrl(context, url, openExternally);
    }

    @Override
    public void dismiss() {
        // Reports a successful click, with a null error, to the renderer's listener if one is set,
        // then may close the ad; adUnitRendererCallback must be an AdUnitRenderer or the cast
        // throws ClassCastException.
        String impressionId = adUnit.impressionId;
        AdUnitRenderer renderer = (AdUnitRenderer) adUnitRendererCallback;
        Intrinsics.checkNotNullParameter(impressionId, "impressionId");
        AdUnitRendererListener listener = renderer.listener;
        if (listener != null) {
            AdUnitCallbackHandler handler = (AdUnitCallbackHandler) listener;
            handler.callbackDispatcher.onClick(impressionId, null, handler.ad, handler.adCallback);
        }
        // Closing needs an externally opened click, a record whose state is DISPLAYED and a
        // non-banner ad type; a null record compares as null and skips the close.
        if (openExternally) {
            AdUnitRenderer intermediate = (AdUnitRenderer) impressionCallback;
            ProcessLifecycleCallback record = intermediate.record;
            if ((record != null ? record.state : null) == ImpressionState.DISPLAYED
                    && !Intrinsics.areEqual(intermediate.adType, AdType.Banner.INSTANCE)) {
                intermediate.closeHandler.close();
            }
        }
    }

    public final void handleUrl(Context context, String str, Boolean bool) {
        boolean error;
        Unit unit;
        // openMeasurementCallback must be an OpenMeasurementImpressionTracker; with no adapter
        // registry the click signal is skipped and URL handling continues.
        com.chartboost.sdk.impl.AdapterRegistry adapterRegistry = ((OpenMeasurementImpressionTracker) openMeasurementCallback).adapterRegistry;
        if (adapterRegistry != null) {
            try {
                AdAdapter adapter = adapterRegistry.getAdapter("signalUserInteractionClick");
                if (adapter != null) {
                    adapter.sendUserInteraction(UserInteraction.CLICK);
                }
            } catch (Exception e) {
                Logger.logError("Error: ", e, TrackerTagHolder.tag);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        if (unit == null) {
            String tag = LogTags.TAG;
            Intrinsics.checkNotNullParameter("onImpressionNotifyClick missing om tracker", "msg");
        }

        // Every invalid case below reports URI_INVALID, whether the URL is empty, lacks a scheme
        // or fails to parse.
        UrlError error2 = UrlError.URI_INVALID;
        if (str != null && str.length() != 0) {
            error = false;
        } else {
            error = true;
        }

        if (error) {
            urlOpener.notifyInvalid(impressionCallback, false, str, error2);
        } else {
            UrlOpener opener = urlOpener;
            ImpressionIntermediateCallback callback = impressionCallback;
            try {
                // java.net.URI does the parsing; a syntax error lands in the catch below instead
                // of reaching the opener.
                URI uri = new URI(str);
                String scheme = uri.getScheme();
                // A relative reference has no scheme and is rejected; the http/https comparison is
                // case-sensitive, so a scheme written as HTTPS takes the intent path.
                if (scheme == null) {
                    opener.notifyInvalid(callback, false, str, error2);
                } else if (!scheme.equals("http") && !scheme.equals("https")) {
                    // schemes other than http(s) are opened through an intent
                    opener.openWithIntent(context, callback, str);
                } else {
                    // http and https URLs are opened on the opener's executor, so this method can
                    // return before the URL is opened.
                    opener.executor.execute(new OpenUrlTask(opener, str, context, callback));
                }
            } catch (URISyntaxException e) {
                opener.notifyInvalid(callback, false, str, error2);
            }
        }

        // Stored after dispatch and left unchanged when null; dismiss reads it later.
        if (bool != null) {
            openExternally = bool.booleanValue();
        }
    }

    @Override
    public void reportError(String str, UrlError urlError) {
        // Sends a click_invalid_url_error tracking event and a failed click callback to the
        // renderer's listener; with no listener nothing is reported. Example: URI_UNRECOGNIZED
        // with "foo:bar" gives the message "Click error: URI_UNRECOGNIZED url: foo:bar" and code
        // URI_UNRECOGNIZED.
        String impressionId = adUnit.impressionId;
        AdUnitRenderer renderer = (AdUnitRenderer) adUnitRendererCallback;
        Intrinsics.checkNotNullParameter(impressionId, "impressionId");
        AdUnitRendererListener listener = renderer.listener;
        if (listener != null) {
            AdUnitCallbackHandler handler = (AdUnitCallbackHandler) listener;
            String errorMsg = "Click error: " + urlError.name() + " url: " + str;
            handler.trackError("click_invalid_url_error", errorMsg);
            Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
            ClickError.Code code;
            switch (urlError) {
                case URI_INVALID:
                    code = ClickError.Code.URI_INVALID;
                    break;
                case URI_UNRECOGNIZED:
                    code = ClickError.Code.URI_UNRECOGNIZED;
                    break;
                // Any UrlError other than the two named values maps to the INTERNAL code.
                default:
                    code = ClickError.Code.INTERNAL;
                    break;
            }
            handler.callbackDispatcher.onClick(impressionId, new ClickError(code, new Exception(errorMsg)), handler.ad, handler.adCallback);
        }
    }

    @Override
    public void updateProgress(String url, Float playbackTime, Float totalTime) {
        // Builds the click report from the ad unit's identifiers, the caller's timings, the media
        // type and the deepLinkAvailable result of the last canShow.
        AdClickData adClickData = new AdClickData(url, adUnit.adId, adUnit.to, adUnit
            .cgn, adUnit.creative, playbackTime, totalTime, mediaType, deepLinkAvailable);
        ClickRequest clickRequest = this.clickRequest;
        // The same ClickRequest is reused on every call, so its callback is replaced with a new
        // ClickCallback before each send.
        clickRequest.callback = new ClickCallback();
        NetworkRequest request = new NetworkRequest("https://live.chartboost.com", "/api/click",
                clickRequest.bodyBuilder.build(), RequestPriority.NORMAL, clickRequest);
        request.checkStatusInResponseBody = true;
        String adId = (String) adClickData.adId;
        JsonHelper.put(request.body, "ad_id", adId);
        String to = (String) adClickData.to;
        JsonHelper.put(request.body, "to", to);
        String cgn = (String) adClickData.cgn;
        JsonHelper.put(request.body, "cgn", cgn);
        String creative = (String) adClickData.creative;
        JsonHelper.put(request.body, "creative", creative);
        String location = (String) adClickData.location;
        JsonHelper.put(request.body, "location", location);
        // Banners send an empty creative, overwriting the value put just above, and never send
        // timings.
        if ((MediaType) adClickData.mediaType == MediaType.BANNER) {
            JsonHelper.put(request.body, "creative", "");
        } else if ((Float) adClickData.playbackTime != null) {
            Float total = (Float) adClickData.totalTime;
            if (total != null) {
                float totalValue = total;
                float millisPerSecond = 1000;
                Float totalSeconds = totalValue / millisPerSecond;
                JsonHelper.put(request.body, "total_time", totalSeconds);
                Float playbackSeconds = (Float) adClickData.playbackTime / millisPerSecond;
                JsonHelper.put(request.body, "playback_time", playbackSeconds);
                String tag = ClickTagHolder.TAG;
                Intrinsics.checkNotNullParameter("TotalDuration: " + (Float) adClickData.totalTime + " PlaybackTime: "
                        + (Float) adClickData.playbackTime, "msg");
            }
        }
        // retarget_reinstall is left out of the body when null rather than sent as null.
        Boolean retargetReinstall = (Boolean) adClickData.retargetReinstall;
        if (retargetReinstall != null) {
            JsonHelper.put(request.body, "retarget_reinstall", retargetReinstall);
        }
        // Hands the finished request to the click request's network service.
        clickRequest.networkService.submit(request);
    }

    @Override
    public boolean canShow(Context context, Boolean bool, ImpressionState impressionState) {

        // Stored first, so the flag is kept even when the click is refused below.
        if (bool != null) {
            openExternally = bool.booleanValue();
        }

        // Only a displayed impression can be clicked; any other state returns false without
        // touching clicked or deepLinkAvailable.
        if (impressionState != ImpressionState.DISPLAYED) {
            return false;
        } else {
            boolean hasDeepLink = false;
            String url = adUnit.link;
            String deepLink = adUnit.deepLink;
            // A non-empty deep link is probed; an empty one falls straight back to the plain link.
            if (deepLink.length() > 0) {
                hasDeepLink = true;
            }

            String urlToOpen = null;
            boolean canOpenUrl = false;
            if (hasDeepLink) {
                try {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, as
                        // Android requires for starting activities from such contexts.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        intent.setData(Uri.parse(deepLink));
                        // The deep link counts as openable only if at least one activity matches
                        // the VIEW intent under MATCH_DEFAULT_ONLY; any exception counts as not
                        // openable.
                        canOpenUrl = context.getPackageManager()
                                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
                    } catch (Exception e) {
                        Intrinsics.checkNotNullParameter("Cannot open URL", "msg");
                        canOpenUrl = false;
                    }
                } catch (Exception ex) {
                    Logger.logError("CBImpression try open deep link: ", ex, ImpressionTagHolder.TAG);
                    canOpenUrl = false;
                }
            }

            // deepLinkAvailable is recorded before the clicked check, so it updates even when this
            // click is refused.
            if (canOpenUrl) {
                deepLinkAvailable = true;
                urlToOpen = deepLink;
            } else {
                deepLinkAvailable = false;
            }

            if (urlToOpen == null) {
                urlToOpen = url;
            }
            
            // A repeat click on the same impression returns false until setMuted clears the flag.
            if (clicked) {
                return false;
            } else {
                clicked = true;
                // Claims the click and disables the record's tracking timer, if a record exists,
                // before the URL is handled; impressionCallback must be an AdUnitRenderer.
                ProcessLifecycleCallback record = ((AdUnitRenderer) impressionCallback).record;

                if (record != null) {
                    record.trackingTimer.setEnabled(false);
                }

                // Returns true once the URL is handed off, even if handleUrl then reports it
                // invalid through urlOpener.notifyInvalid.
                handleUrl(context, urlToOpen, openExternally);
                return true;
            }
        }
    }

}
