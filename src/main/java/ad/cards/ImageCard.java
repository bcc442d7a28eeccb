/*
 * Shows a campaign's image creative as a start card (creative 1) or an end card (creative 2) in an
 * AdOverlayLayout. createView must run before showContent, which uses a cached file for the image
 * when resolveUrl points at an existing one and otherwise downloads it with ImageTask, showing a
 * progress bar meanwhile. Both paths end in onCardLoaded, which starts the countdown and fires
 * view trackers. Clicks are dispatched by view tag to close, replay, or the ad action, which adds
 * a calendar event or opens the creative's URL. close fires close trackers and tells the listener;
 * only end cards ask it to close the ad.
 */
package ad.cards;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.tellalin.sdk.TellalinAdActivity;

import java.io.File;

import ad.campaign.Campaign;
import ad.campaign.Creative;
import ad.network.AdNetworkInfo;
import ad.view.AdOverlayLayout;
import ads.manager.AdManager;
import app.tasks.ImageTask;
import app.util.CalendarHelper;
import app.util7.HttpUtils;
import app.util7.StringUtils;
import com.tellalin.sdk.AdConfig;
import ad.model.AdType;
import events.OfferFilter;
import logging.Logger;

public class ImageCard extends TimedAdCard implements View.OnClickListener {

    public Creative card;
    public AdOverlayLayout cardView;
    public CardListener listener;
    /**
     * Remembers the requested kind so close can still pick start or end trackers when the creative
     * is missing.
     */
    private final boolean startCard;

    public ImageCard(Context context, boolean isStartCard, CardListener videoEventListener, Campaign campaignPayload, AdNetworkInfo adNetworkInfo, AdConfig adConfig) {
        super(context, campaignPayload, adNetworkInfo, adConfig);
        this.listener = videoEventListener;
        this.startCard = isStartCard;
        // A start card uses creative 1, an end card creative 2.
        this.card = campaign.getCreative(isStartCard ? 1 : 2);
        if (card != null) {
            this.trackingEvents = card.getTrackers();
        }
    }

    @Override
    public View createView() {
        cardView = new AdOverlayLayout(context);
        return cardView;
    }

    @Override
    public void showContent() {
        try {
            final String src = this.card.getAltText();
            // The alt text must be a non-empty, valid URL; otherwise the card closes at once, e.g.
            // for an empty alt text.
            if (StringUtils.isNotEmpty(src) && HttpUtils.isValidUrl(src)) {
                String path = "";
                // A resolveUrl error is only logged and leaves path empty, so the image is
                // downloaded instead.
                try {
                    String fpath = this.card.resolveUrl(adNetworkInfo);
                    File bfl = new File(fpath);
                    if (bfl.exists()) {
                        path = fpath;
                    }
                } catch (Exception e) {
                    Logger.error("", e);
                }
                if (StringUtils.isNotEmpty(path)) {
                    Bitmap cachedImg = BitmapFactory.decodeFile(path);
                    cardView.getTellalinImgViewAd().setImageBitmap(cachedImg);
                    onCardLoaded();
                } else {
                    new ImageTask(context.getApplicationContext(), src, new ImageLoadCallback(this)).execute();
                    // While downloading, the close button is hidden and the progress bar shown;
                    // showLoading(false) restores them.
                    showLoading(true);
                }
            } else {
                Logger.warn("no image card is available!");
                close();
            }
            // The three click listeners all route through onClick to onCardClick, which tells them
            // apart by tag.
            cardView.getTellalinImgViewAd().setOnClickListener(this);
            cardView.getTellalinImgBtnClose().setOnClickListener(this);
            cardView.getImgViewReplay().setOnClickListener(this);
        } catch (Throwable t) {
            Logger.error("Image Card Show Failed", t);
            close();
        }
    }

    /**
     * Hiding the loader also makes the image and close button visible.
     */
    public void showLoading(boolean show) {
        if (show) {
            cardView.getTellalinImgBtnClose().setVisibility(View.GONE);
            cardView.getTellalinProgressBar().setVisibility(View.VISIBLE);
        } else {
            cardView.getTellalinProgressBar().setVisibility(View.GONE);
            cardView.getTellalinImgViewAd().setVisibility(View.VISIBLE);
            cardView.getTellalinImgBtnClose().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Marker2 createBridge() {
        // Image cards expose no JavaScript bridge.
        return null;
    }

    @Override
    public void onHide2() {
        close();
    }

    @Override
    public void onPause() {
        if (ticked) {
            stopTimer();
        }
    }

    @Override
    public void onTick2(long millis) {
    }

    @Override
    public void onResume(boolean paused) {
        if (ticked) {
            startTimer(remainingMillis, 1);
        }
    }

    /**
     * Reached from the cached-file path and from ImageLoadCallback.onSuccess; size is in seconds,
     * so size 3 runs a 3000 ms countdown and size 0 runs none.
     */
    public void onCardLoaded() {
        showLoading(false);
        if (card.getSize() > 0) {
            remainingMillis = card.getSize() * 1000L;
            startTimer(remainingMillis, 1);
        }
        if (1 == card.getTypeId()) {
            trackEvent(OfferFilter.VIDEO_EVENT_START_CARD_VIEW);
        } else {
            if (campaign.getReplayMode() == Campaign.ReplayMode.REPLAY_MODE_END_CARD) {
                // The replay button appears only on end cards whose campaign replay mode is
                // REPLAY_MODE_END_CARD.
                cardView.getImgViewReplay().setVisibility(View.VISIBLE);
            }
            trackEvent(OfferFilter.VIDEO_EVENT_END_CARD_VIEW);
        }
        listener.onCardReady();
    }

    @Override
    public void onClick(View view) {
        onCardClick(view);
    }

    @Override
    public void onCardClick(View view) {
        // Tags other than the three below are ignored.
        switch ((String) view.getTag()) {
            case "tellalin_tag_img_btn_close":
                close();
                break;
            case "tellalin_tag_replay_image_view": {
                try {
                    fireReplayTrackers();
                    campaign.muted = true;
                    Intent launchIntent = new Intent(context, TellalinAdActivity.class);
                    launchIntent.putExtra("AD_CAMPAIGN", campaign);
                    launchIntent.putExtra("AD_CONFIG", adConfig);
                    launchIntent.putExtra("AD_NETWORK_INFO", adNetworkInfo);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(launchIntent);
                    // After launching the replay the card's listeners are removed and the replay
                    // button hidden, so further taps do nothing.
                    cardView.getTellalinImgViewAd().setOnClickListener(null);
                    cardView.getTellalinImgBtnClose().setOnClickListener(null);
                    cardView.getImgViewReplay().setOnClickListener(null);
                    cardView.getImgViewReplay().setVisibility(View.GONE);
                } catch (Exception e) {
                    AdManager.getInstance().notifyAdFailed(adConfig, "error showing ad: " + adConfig.getSlotName() + ", message: " +
                            e.getMessage(), adNetworkInfo);
                    Logger.error("", e);
                }
                break;
            }
            case "tellalin_tag_img_view_ad": {
                try {
                    // A creative with a format carries a calendar event; one without falls back to
                    // opening its URL.
                    if (this.card.getFormat() != null) {
                        addCalendarEvent();
                    } else {
                        handleClick(this.card.getUrl());
                    }
                    // The click tracker is fired after either action, so on the calendar path it
                    // follows the card's close.
                    trackEvent((1 == card.getTypeId()) ?
                            OfferFilter.VIDEO_EVENT_START_CARD_CLICK :
                            OfferFilter.VIDEO_EVENT_END_CARD_CLICK);
                } catch (Throwable t) {
                    Logger.error("Image Card Click Failed", t);
                }
                break;
            }
        }
    }

    public void close() {
        stopTimer();
        // With no creative, the startCard flag from the constructor decides.
        boolean start = card != null ? 1 == card.getTypeId() : startCard;
        if (start) {
            trackEvent(OfferFilter.VIDEO_EVENT_START_CARD_CLOSE);
        } else {
            trackEvent(OfferFilter.VIDEO_EVENT_END_CARD_CLOSE);
            trackEvent(OfferFilter.VIDEO_EVENT_CLOSE_LINEAR);
        }
        // A start card passes closeAd false, an end card true.
        if (start) {
            listener.onClose(false, false);
        } else {
            listener.onClose(false, true);
        }
    }

    @Override
    public void onTimeout() {
        close();
    }

    /**
     * Looks up creative 1 or 2 according to the card's type id and adds its format as a calendar
     * event. A failure to add is only logged; the calendar tracker and close still run, so the
     * card closes either way.
     */
    public final void addCalendarEvent() {
        final AdType START_CARD = AdType.AD_TYPE_START_CARD;
        final AdType END_CARD = AdType.AD_TYPE_END_CARD;
        try {
            AdType ad;
            if (this.card.getTypeId() == 1) {
                ad = START_CARD;
            } else {
                ad = END_CARD;
            }
            try {
                Creative calendar = null;
                if (ad == START_CARD) {
                    calendar = campaign.getCreative(1);
                } else if (ad == END_CARD) {
                    calendar = campaign.getCreative(2);
                }
                if (calendar != null) {
                    CalendarHelper.addEvent(context, calendar.getFormat());
                }
            } catch (Throwable t) {
                Logger.error("Add Calendar Failed", t);
            }
            if (1 == card.getTypeId()) {
                trackEvent(OfferFilter.VIDEO_EVENT_START_CARD_CALENDAR_ADDED);
            } else {
                trackEvent(OfferFilter.VIDEO_EVENT_END_CARD_CALENDAR_ADDED);
            }
            close();
        } catch (Exception e) {
            Logger.error("Image Card Add Event Calendar Failed", e);
        }
    }
}
