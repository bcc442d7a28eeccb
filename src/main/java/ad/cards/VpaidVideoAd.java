/*
 * Shows a VPAID ad in a web view. createView builds the layout and attaches a JavaScript bridge
 * named "Android", and showContent loads the campaign's ad markup, with the OM script injected,
 * into it. The page calls back through that bridge to gratify or close, while native code calls
 * into the page with runJavascript on the activity's UI thread. Closing always goes through
 * closeWithDelay, which ends the OM session at once and tears down the timer, feedback layout and
 * web view two seconds later.
 */
package ad.cards;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;

import ad.campaign.Campaign;
import ad.network.AdNetworkInfo;
import ad.view.VpaidAdLayout;
import ads.manager.AdManager;
import ads.omid.OmSessionManager;
import app.util7.AdSdkUtils;
import com.tellalin.sdk.AdConfig;
import logging.Logger2;
import events.OfferFilter;

public class VpaidVideoAd extends TimedAdCard {
    public VpaidAdLayout adView;
    public Context context2;
    public CardListener listener;
    /**
     * Cancelled and cleared in the delayed close if set.
     */
    public CountDownTimer skipTimer;

    @Override
    public void showContent() {
        trackEvent(OfferFilter.VIDEO_EVENT_PLAY_BUTTON_CLICK);

        String adDetail = OmSessionManager.getInstance().injectOmScript(campaign, campaign.getAdLabel(context2));
        // With a click URL, that URL serves as the base so relative links in the markup resolve
        // against it; otherwise no base is used. Load failures are only logged, and onCardReady is
        // still called.
        if (AdSdkUtils.isNotEmpty(campaign.getClickUrl())) {
            String clickUrlDomain = campaign.getClickUrl();

            try {
                adView.getWebViewVPAID().loadDataWithBaseURL(clickUrlDomain, adDetail, "text/html", "UTF-8", "");
            } catch (Throwable throwable) {
                Logger2.error("", throwable);
            }
        } else {
            try {
                adView.getWebViewVPAID().loadDataWithBaseURL(null, adDetail, "text/html", "UTF-8", null);
            } catch (Throwable throwable) {
                Logger2.error("", throwable);
            }
        }

        listener.onCardReady();
    }

    public void runJavascript(final String script) {
        Runnable evaluator = new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, so a script queued after the web view is
                // destroyed is dropped; script results are ignored.
                if (adView.getWebViewVPAID() != null && !adView.getWebViewVPAID().destroyed)
                    adView.getWebViewVPAID().evaluateJavascript(script, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
            }
        };

        // context2 must be an Activity, or the cast throws ClassCastException; a null context only
        // logs.
        Activity activity = (Activity) context2;
        if (activity != null) {
            activity.runOnUiThread(evaluator);
        } else {
            Logger2.debug("activity not found!");
        }

    }

    @Override
    public void onResume(boolean focused) {

    }

    public VpaidVideoAd(Context context, CardListener listener, Campaign ad, AdNetworkInfo adNetworkInfo, AdConfig adConfig) {
        super(context, ad, adNetworkInfo, adConfig);
        context2 = context;
        this.listener = listener;
        this.trackingEvents = campaign.getTrackers();
    }

    @Override
    public Marker2 createBridge() {
        // No bridge comes from here; createView attaches VpaidJsBridge to the web view directly.
        return null;
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onTick2(long timeLeft) {

    }

    @Override
    public View createView() {
        adView = new VpaidAdLayout(context2, campaign);
        adView.getWebViewVPAID().addJavascriptInterface(new VpaidJsBridge(context2), "Android");
        return adView;
    }

    @Override
    public void onHide2() {
        // Tells the page it was skipped, then closes with the timed-out flag set.
        runJavascript("skipped()");
        closeWithDelay(true, false);
    }

    @Override
    public void onPause() {
    }

    public void closeWithDelay(final boolean timedOut, final boolean gratified) {
        // The OM session ends immediately, while the rest waits 2000 ms on the main thread; each
        // call posts its own close, so two calls report onClose twice.
        OmSessionManager.getInstance().destroySession(campaign, 6);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (VpaidVideoAd.this.skipTimer != null) {
                    VpaidVideoAd.this.skipTimer.cancel();
                    VpaidVideoAd.this.skipTimer = null;
                }
                VpaidVideoAd.this.adView.feedbackLayout.destroy(context2);
                listener.onClose(timedOut, gratified);
                trackEvent(OfferFilter.VIDEO_EVENT_CLOSE);
                if (adView.getWebViewVPAID() != null) {
                    adView.getWebViewVPAID().destroyWebView();
                }
            }
        }, 2000);
    }

    @Override
    public void onCardClick(View v) {
        // Dispatch is by view tag: the info trigger goes to the feedback layout's onTriggerClick,
        // the skip button closes without timeout or gratification, other tags do nothing, and a
        // null tag throws NullPointerException.
        String viewType = (String) v.getTag();
        switch (viewType) {
            case "tellalin_tag_trigger_info_button":
                adView.feedbackLayout.onTriggerClick(v);
                break;
            case "tellalin_tag_skip_button":
                closeWithDelay(false, false);
                break;
        }
    }

    /**
     * Methods the page calls through the "Android" interface.
     */
    public class VpaidJsBridge {

        public Context context;

        public VpaidJsBridge(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void closeInterstitial() {
            Logger2.debug(" VPAIDActivity Closed");
            // A close from the page is reported to the listener as gratified.
            closeWithDelay(false, true);
        }


        @android.webkit.JavascriptInterface
        public void gratifyInterstitial() {
            Logger2.debug(" VPAIDActivity gratify");
            String message;
            // Unlike the interstitial bridge, this sets no flag and closes nothing; the report
            // needs an incentivised config and a gratification tracker on the campaign.
            if (adConfig.incentivised) {
                Logger2.debug("Interstitial is incentivised!");
                if (AdSdkUtils.hasOffers(OfferFilter.VIDEO_EVENT_GRATIFICATION, campaign)) {
                    String logMessage = "finally, Interstitial vc is " + campaign.getVolume() + "! notify user...";
                    Logger2.debug(logMessage);
                    trackEvent(OfferFilter.VIDEO_EVENT_GRATIFICATION);
                    AdManager.getInstance().delegateRegistry.notifyGratified(adConfig, adNetworkInfo, campaign.getVolume());
                } else {
                    message = "Not gratifying to user as there is no tracker. vc is " + campaign.getVolume();
                    Logger2.debug(message);
                }
            } else {
                message = "Interstitial is not incentivised!";
                Logger2.debug(message);
            }

        }
    }
}
