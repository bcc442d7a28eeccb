/*
 * Presents an HTML interstitial card whose web view a MraidAdController builds and drives.
 * createView makes the controller, registers this card as its lifecycle and keeps the returned
 * view; the controller then calls onShow from its onCancel and onHide from bindView on a web-view
 * click. For an incentivised campaign with a positive duration, onShow starts a skip countdown,
 * and close reports gratification only if gratifiable was set and the campaign has a gratification
 * tracker.
 */
package ad.cards;

import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.tellalin.sdk.AdConfig;
import com.tellalin.sdk.TellalinAdActivity;

import ad.campaign.Campaign;
import ad.network.AdNetworkInfo;
import ads.interstitial.InterstitialView;
import ads.manager.AdManager;
import ads.omid.OmSessionManager;
import app.util7.AdSdkUtils;
import app.config.AppConfig;
import display.AdDisplayType;
import logging.Logger2;
import events.OfferFilter;

public class InterstitialVideoAd extends HtmlCard {

    /**
     * Set by onTimeout, or by the page's gratifyInterstitial when incentivised; close reads it.
     */
    public boolean gratifiable = false;

    public InterstitialVideoAd(Context context, CardListener listener, Campaign ad, AdNetworkInfo adInfo, AdConfig adConfig) {
        super(context, listener, ad, adInfo, adConfig);
        this.trackingEvents = campaign.getTrackers();
    }

    @Override
    public void onTimeout() {
        // Marks the ad as rewardable and swaps the countdown text for the icon image.
        gratifiable = true;
        this.webView.countdownText.setVisibility(View.GONE);
        this.webView.iconImage.setVisibility(View.VISIBLE);
    }



    @Override
    public void onTick2(long timeLeft) {
        // With the default message and 4500 ms left, timeLeft / 1000 is 4, giving "You can skip ad
        // in 4 seconds"; integer division drops the remainder.
        String skipText = getSkipMessage();
        if (skipText.contains("##")) {
            skipText = skipText.replace("##", Long.toString(timeLeft / 1000));
        }

        this.webView.countdownText.setText(skipText);
        this.webView.countdownText.setVisibility(View.VISIBLE);
    }


    @Override
    public View createView() {
        final MraidAdController htmlLoader;
        // When the hosting ad activity blocks view creation, the controller is built blocked, so
        // its createView returns null and webView becomes null; otherwise the view is expandable
        // unless the display type is NATIVE.
        if (context instanceof TellalinAdActivity && ((TellalinAdActivity) context).blockViewCreation) {
            campaign.getCaption();
            htmlLoader = new MraidAdController(campaign, context, true, true, 2);
        } else {
            boolean expandable = AdDisplayType.NATIVE != adConfig.displayType;
            htmlLoader = new MraidAdController(campaign, context, expandable, 2);
        }

        this.htmlLoader = htmlLoader;
        htmlLoader.lifecycle = this;
        this.webView = (InterstitialView) htmlLoader.createView();
        return webView;
    }

    @Override
    public void onShow() {
        AdManager.getInstance().delegateRegistry.notifyShown(adConfig, adNetworkInfo);
        // Only an incentivised campaign with a positive duration gets the countdown; a 15 s
        // duration shows "15" in the message and starts the timer with 15000 ms.
        if (adConfig.incentivised && campaign.getDuration() > 0)
        {
            webView.iconImage.setVisibility(View.GONE);
            String skipText = getSkipMessage();
            if (skipText.contains("##")) {
                skipText = skipText.replace("##", Long.toString(campaign.getDuration()));
            }

            this.webView.countdownText.setText(skipText);
            this.webView.countdownText.setVisibility(View.VISIBLE);
            this.startTimer(this.campaign.getDuration() * 1000, 2);
        }

        OmSessionManager.getInstance().registerFriendlyObstructions(campaign, webView, 2);
        trackEvent(OfferFilter.VIDEO_EVENT_CREATIVE_VIEW);
    }

    @Override
    public void onHide() {
        trackEvent(OfferFilter.VIDEO_EVENT_VIEW_CLICK);
        AdManager.getInstance().delegateRegistry.notifyClicked(adConfig);
    }


    /**
     * Falls back to the built-in text when the preference is empty; "##" marks where the seconds
     * go.
     */
    public String getSkipMessage() {
        String msg = AppConfig.getInstance().prefs.getString("skip_confirm_timer_message", "");
        if (!AdSdkUtils.isNotEmpty(msg)) {
            msg = "You can skip ad in ## seconds";
        }

        return msg;
    }

    @Override
    public void showContent() {
        String urlString = campaign.getLikes(context);
        this.htmlLoader.loadAd(urlString, campaign.getClickUrl(), this);
    }

    @Override
    public void onHide2() {
        // Closes with the timeout flag set and skips the gratification check that close runs.
        closeAd(true);
    }

    @Override
    public void close() {
        if (gratifiable) {
            if (AdSdkUtils.hasOffers(OfferFilter.VIDEO_EVENT_GRATIFICATION, campaign)) {
                String logMessage = "finally, Interstitial vc is " + campaign.getVolume() + "! notify user...";
                Logger2.debug(logMessage);
                trackEvent(OfferFilter.VIDEO_EVENT_GRATIFICATION);
                AdManager.getInstance().delegateRegistry.notifyGratified(adConfig, adNetworkInfo, campaign.getVolume());
            } else {
                Logger2.debug("Not gratifying to user as there is no tracker. vc is " + campaign.getVolume());

            }
        }

        closeAd(false);
    }


    public void closeAd(final boolean timeout) {
        OmSessionManager.getInstance().destroySession(campaign, 2);
        // The OM session has already ended; NATIVE display closes on the calling thread, while
        // other types post the close to the ad activity's UI thread, so there the context must be
        // that activity.
        if (AdDisplayType.NATIVE == adConfig.displayType) {
            trackEvent(OfferFilter.VIDEO_EVENT_CLOSE);
            listener.onClose(timeout, true);
            htmlLoader.releaseView();
        } else {
            ((TellalinAdActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    trackEvent(OfferFilter.VIDEO_EVENT_CLOSE);
                    listener.onClose(timeout, true);
                    htmlLoader.releaseView();
                }
            });
        }

        // Runs right after the branch, so for non-NATIVE types the cache may be cleared before the
        // posted close has run.
        htmlLoader.clearWebCache();
    }

    @Override
    public Marker2 createBridge() {
        return new InterstitialJsBridge(context);
    }

    public class InterstitialJsBridge implements Marker2 {

        public Context context;

        public InterstitialJsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void closeInterstitial() {
            Logger2.debug(" TellalinInterstitialActivity Closed");
            htmlLoader.releaseView();
        }


        @JavascriptInterface
        public void gratifyInterstitial() {
            Logger2.debug(" TellalinInterstitialActivity gratify");
            // Non-incentivised ads never become gratifiable here; the view is released in both
            // cases.
            if(adConfig.incentivised) {
                Logger2.debug("Interstitial is incentivised!");
                gratifiable = true;

            }else{
                Logger2.debug("Interstitial is not incentivised!");
            }
            htmlLoader.releaseView();


        }
    }
}
