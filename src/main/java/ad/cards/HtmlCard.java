/*
 * Shows one HTML creative of a campaign as a timed start or end card inside an InterstitialView
 * built by MraidAdController. createView must run first, since it creates htmlLoader and webView,
 * which showContent, onShow and close all use. showContent then hands inline content to the
 * loader, or fetches the page URL with HtmlTask and an HtmlLoadCallback. onShow starts the
 * countdown and fires view trackers. Timeout, hide, the loader's close and the JavaScript bridge
 * all end in close, which fires close trackers, dismisses the loader and reports closeAd true to
 * the listener.
 */
package ad.cards;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.tellalin.sdk.TellalinAdActivity;

import ad.campaign.Campaign;
import ad.campaign.Creative;
import ad.network.AdNetworkInfo;
import ads.interstitial.AdViewLifecycle;
import ads.interstitial.InterstitialView;
import ads.manager.AdManager;
import app.tasks.HtmlTask;
import app.util7.NetworkUtils;
import app.util7.StringUtils;
import com.tellalin.sdk.AdConfig;
import events.OfferFilter;
import logging.Logger;

public class HtmlCard extends TimedAdCard implements AdViewLifecycle {

    public InterstitialView webView;
    public MraidAdController htmlLoader;
    public CardListener listener;
    /**
     * Static, so one value is shared by every HtmlCard: the first constructor overwrites it, and
     * the second leaves whatever an earlier card set, which showContent and close fall back on
     * while card is null.
     */
    public static int cardType;
    public Creative card;

    public HtmlCard(Context context, int cardType, CardListener videoEvenListener,
             Campaign campaignPayload, AdNetworkInfo adNetworkInfo, AdConfig adConfig) {
        super(context, campaignPayload, adNetworkInfo, adConfig);
        listener = videoEvenListener;
        HtmlCard.cardType = cardType;
        // A missing creative leaves card and trackingEvents null here, so trackEvent fires nothing
        // until showContent resolves the creative.
        this.card = campaign.getCreative(cardType);
        if (card != null) {
            this.trackingEvents = card.getTrackers();
        }
    }

    /**
     * Leaves card null; showContent later looks it up with the shared cardType.
     */
    public HtmlCard(Context context, CardListener videoEventListener,
                    Campaign payload, AdNetworkInfo adNetworkInfo, AdConfig adConfig) {
        super(context, payload, adNetworkInfo, adConfig);
        listener = videoEventListener;
    }

    @Override
    public void onCardClick(View view) {
        String tag = (String) view.getTag();
        // Only the replay tag is acted on; clicks on views with any other tag do nothing.
        if (tag.equals("tellalin_tag_replay_image_view")) {
            try {
                fireReplayTrackers();
                // Muting the campaign makes trackEvent skip every later event tracker; the replay
                // trackers above go through fireTrackers directly and have already fired.
                campaign.muted = true;
                Intent launchIntent = new Intent(context, TellalinAdActivity.class);
                launchIntent.putExtra("AD_CAMPAIGN", campaign);
                launchIntent.putExtra("AD_CONFIG", adConfig);
                launchIntent.putExtra("AD_NETWORK_INFO", adNetworkInfo);
                // NEW_TASK lets a context that is not an activity start it; SINGLE_TOP with
                // CLEAR_TOP brings an existing TellalinAdActivity back to the top instead of
                // stacking a second one.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(launchIntent);
            } catch (Exception e) {
                AdManager.getInstance().notifyAdFailed(adConfig, "error showing ad: " + adConfig.getSlotName() + ", message: " +
                        e.getMessage(), adNetworkInfo);
                Logger.error("", e);
            }
        }
    }

    @Override
    public void onShow() {
        // Size is read as seconds, e.g. size 5 gives a 5000 ms countdown; a size of 0 or less
        // starts no timer, so the card stays until closed some other way.
        if (card.getSize() > 0) {
            remainingMillis = card.getSize() * 1000L;
            startTimer(remainingMillis, 1);
        }
        // Type id 1 marks a start card; any other id is treated as an end card, which alone may
        // show the replay button.
        if (1 == card.getTypeId()) {
            trackEvent(OfferFilter.VIDEO_EVENT_START_CARD_VIEW);
        } else {
            if (campaign.getReplayMode() == Campaign.ReplayMode.REPLAY_MODE_END_CARD) {
                webView.skipImage.setVisibility(View.VISIBLE);
            }
            trackEvent(OfferFilter.VIDEO_EVENT_END_CARD_VIEW);
        }
        listener.onCardReady();
    }

    @Override
    public void onHide2() {
        close();
    }

    @Override
    public void onPause() {
        // ticked is set by the first timer tick, so a pause before any tick leaves the timer
        // running.
        if (ticked) {
            stopTimer();
        }
    }

    @Override
    public void onHide() {
       trackEvent((1 == card.getTypeId()) ? OfferFilter.VIDEO_EVENT_START_CARD_CLICK :
                    OfferFilter.VIDEO_EVENT_END_CARD_CLICK);
    }

    @Override
    public void onClose() {
        close();
    }

    @Override
    public void onTick2(long millis) {
    }

    @Override
    public void onResume(boolean paused) {
        // Restarts from the last recorded remainingMillis; startTimer builds a new timer only
        // because onPause's stopTimer nulled the old one.
        if (ticked) {
            startTimer(remainingMillis, 1);
        }
    }

    @Override
    public View createView() {
        // Hosts that are a TellalinAdActivity with view creation blocked get the five-argument
        // controller; every other context gets the four-argument one.
        if(context instanceof TellalinAdActivity && ((TellalinAdActivity) context).blockViewCreation){
            String renderType = campaign.getCaption();
            htmlLoader = new MraidAdController(campaign, context, true, true, 1);
        } else {
            htmlLoader = new MraidAdController(campaign,context,true,1);
        }
        // Attaching the lifecycle lets loader callbacks, such as HtmlLoadCallback.onFailure
        // calling onClose, reach this card; close detaches it.
        htmlLoader.lifecycle = this;
        webView = (InterstitialView) htmlLoader.createView();
        return webView;
    }

    @Override
    public void showContent() {
        if(card == null) {
            card = campaign.getCreative(cardType);
            if (card != null) {
                this.trackingEvents = card.getTrackers();
            }
        }
        try {
            String content = card.getContent();
            if (StringUtils.isNotEmpty(content)) {
                // The campaign's getSalePrice value is passed as the ad id both here and in the
                // fetched-page paths below.
                String adId = campaign.getSalePrice();
                htmlLoader.loadAd(content, adId, this);
                // The fetch tracker is sent after the inline content has been handed to the
                // loader.
                trackEvent(OfferFilter.VIDEO_EVENT_END_CARD_FETCH);
            } else {
                String url;
                // Only a TellalinAdActivity can block view creation; any other context fetches the
                // page. Any error here is caught and closes the card.
                if (context instanceof TellalinAdActivity && ((TellalinAdActivity) context).blockViewCreation) {
                    if (!NetworkUtils.isOnline(context)) {
                        // Offline: hand the view an empty page so it can finish the card.
                        String adId = campaign.getSalePrice();
                        // adInfo is set before setup, in the same order HtmlLoadCallback.onSuccess
                        // uses for a fetched page.
                        htmlLoader.adInfo = this;
                        InterstitialView view = htmlLoader.mraidView;
                        if (view != null) {
                            view.setup(adId, "", this);
                        }
                        return;
                    }
                    // For HTML cards the alternative text holds the page URL to download.
                    url = card.getAltText();
                    new HtmlTask(htmlLoader.context.getApplicationContext(), url,
                            new HtmlLoadCallback(htmlLoader, campaign.getSalePrice(), this)).execute();
                } else {
                    url = card.getAltText();
                    new HtmlTask(htmlLoader.context.getApplicationContext(), url,
                            new HtmlLoadCallback(htmlLoader, campaign.getSalePrice(), this)).execute();
                }
            }
        } catch (Throwable ex) {
            Logger.error("Show HTML card failed", ex);
            close();
        }
    }

    @Override
    public Marker2 createBridge() {
        return new JsBridge(context);
    }

    @Override
    public void onTimeout() {
        close();
    }

    /**
     * Unlike ImageCard, this always passes closeAd true. The loader is dismissed and released only
     * after the close events are tracked; the loader is let go of first, so that its dismissal
     * does not call this close again.
     */
    public void close() {
        htmlLoader.lifecycle = null;
        stopTimer();
        // With no creative, the shared cardType decides: 1 counts as a start card, anything else
        // as an end card.
        if (card != null ? 1 == card.getTypeId() : 1 == cardType) {
            trackEvent(OfferFilter.VIDEO_EVENT_START_CARD_CLOSE);
        } else {
            trackEvent(OfferFilter.VIDEO_EVENT_END_CARD_CLOSE);
            // Closing an end card also fires the close-linear event, so end cards send two close
            // trackers.
            trackEvent(OfferFilter.VIDEO_EVENT_CLOSE_LINEAR);
        }
        htmlLoader.onDismiss();
        htmlLoader.releaseView();
        // Only the second flag is true, unlike the start-card close in ImageCard, which passes
        // false for both.
        listener.onClose(false, true);
    }

    /**
     * Returned by createBridge for page JavaScript to call; close inside it refers to the
     * enclosing HtmlCard.
     */
    public class JsBridge implements Marker2 {
        public Context context;
        public JsBridge(Context context) {
            this.context=context;
        }

        /**
         * Called from page JavaScript. WebView runs such calls off the main thread, so close is
         * posted to the main thread, where the views are dismissed.
         */
        @JavascriptInterface
        public void closeVideoActivity() {
            Logger.debug("ImageCardViewer Closed");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    close();
                }
            });
        }
    }
}
