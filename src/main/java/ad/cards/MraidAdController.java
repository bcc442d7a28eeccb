/*
 * Builds the InterstitialAdView for an HTML card and relays its ActionListener callbacks to an
 * AdViewLifecycle: onCancel sets up the info button and calls onShow, bindView routes clicks by
 * view tag, onEvent submits feedback, and onDismiss clears the web cache and calls onClose. loadAd
 * records the card and sets the view up only if createView has already built it.
 */
package ad.cards;

import android.content.Context;
import android.view.View;

import ad.campaign.Campaign;
import ad.view.CompanionHolder;
import ad.view.InterstitialAdView;
import ads.interstitial.AdViewLifecycle;
import ads.interstitial.InterstitialListenerAdapter;
import ads.interstitial.InterstitialView;
import app.audio.ActionListener;
import app.util.WebCacheUtils;
import logging.Logger2;

public class MraidAdController implements ActionListener {

    public final int displayMode;
    public TimedAdCard adInfo;
    public InterstitialView mraidView;
    public AdViewLifecycle lifecycle;
    public final Context context;
    public final boolean expandable;
    /**
     * When true, createView never builds a view.
     */
    public boolean creationBlocked;
    public CompanionHolder holder;

    public MraidAdController(Campaign ad, Context context, boolean expandable, int displayMode) {
        this.context = context;
        this.displayMode = displayMode;
        this.expandable = expandable;
    }

    public MraidAdController(Campaign ad, Context context, boolean expandable, boolean block, int displayMode) {
        this.context = context;
        this.displayMode = displayMode;
        this.expandable = expandable;
        this.creationBlocked = block;
    }

    public void loadAd(String adBundleUrl, String clickUrl, TimedAdCard adInfo) {
        this.adInfo = adInfo;

        if (mraidView != null) {
            mraidView.setup(clickUrl, adBundleUrl, adInfo);
        }
    }

    public void releaseView() {
        if (mraidView != null) {
            mraidView.release();
            mraidView.replaceFrame();
        }
    }

    @Override
    public void onText(String mraidMessage) {
    }

    @Override
    public void onDismiss() {
        Logger2.info("mraidViewClose");
        clearWebCache();
        // The view reference is dropped and lifecycle.onClose called only when both exist, so the
        // replaceFrame below runs only when a view exists and lifecycle is null.
        if (mraidView != null && lifecycle != null) {
            mraidView = null;
            lifecycle.onClose();
        }

        if (mraidView != null) {
            mraidView.replaceFrame();
        }
    }

    public View createView() {
        // Built lazily and then reused, so repeated calls return the same view; a blocked
        // controller returns null.
        if (mraidView == null && !creationBlocked) {
            mraidView = new InterstitialAdView(context, expandable, displayMode, this);
        }

        return mraidView;
    }

    public void clearWebCache() {
        WebCacheUtils.clear(context.getApplicationContext());
    }

    @Override
    public void onCancel() {
        Logger2.info("InterstitialLoaded");

        // only display modes 3 and 2 carry the info button
        if ((displayMode == 3 || displayMode == 2)) {
            // The info button stays visible and gets a feedback listener only when the card is set
            // and has feedback enabled; otherwise it is hidden.
            int visibility = View.VISIBLE;
            if (adInfo != null && adInfo.isFeedbackEnabled()) {
                mraidView.frame.setupFeedbackListener(new InterstitialListenerAdapter(mraidView));
            } else {
                visibility = View.GONE;
            }

            mraidView.frame.setControlVisibility("tellalin_tag_trigger_info_button", visibility);
        }

        if (lifecycle != null) {
            lifecycle.onShow();
        }
    }

    @Override
    public void onEvent(String key, String value, String ts) {
        try {
            // The position is sent as "0"; a true result dismisses the view, and any throwable,
            // such as one from a null card, is only logged.
            if (this.mraidView.frame.feedbackPopup.submitFeedback(context, key, value, ts, adInfo.campaign, "0")) {
                onDismiss();
            }
        } catch (Throwable t) {
            Logger2.error("", t);
        }
    }

    @Override
    public void bindView(View view) {
        // Every view passed in must carry a String tag: a null tag makes the switch throw
        // NullPointerException, and unlisted tags are ignored.
        switch ((String) view.getTag()) {
            case "tellalin_tag_trigger_info_button":
                mraidView.frame.onTriggerClick(view);
                break;
            case "tellalin_tag_non_mraid_web_view":
            case "tellalin_tag_mraid_web_view":
                if (lifecycle != null) {
                    lifecycle.onHide();
                }
                break;
        }
    }
}
