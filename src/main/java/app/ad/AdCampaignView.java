/*
 * Presents one native ad campaign inside an AdMediaLayout: as a video when the campaign carries an
 * ad model, and otherwise as a downloaded image. showImage starts an ImageTask whose
 * ImageLoadCallback later clears the loading spinner, schedules the replay control and reports the
 * close to AdManager. onClose does the same reporting for video, after hiding the controls.
 * trackImpression is guarded by impressionFired, so the OM display session and the three
 * impression events fire at most once per instance, however often scroll or load callbacks reach
 * it.
 */
package app.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import ad.campaign.Campaign;
import ad.campaign.VideoAdInfo;
import ad.cards.CardListener;
import ad.cards.VideoAdPresenter;
import ad.network.AdNetworkInfo;
import ad.view.AdOverlayLayout;

import ads.manager.AdManager;
import ads.omid.OmSessionManager;

import app.tasks.ImageTask;

import app.util7.HttpUtils;
import app.util7.StringUtils;

import app.config.AppConfig;

import logging.Logger2;

import events.OfferFilter;

/**
 * Presents a native ad campaign, showing either its video or its image inside an
 * {@link AdMediaLayout}.
 */
public class AdCampaignView extends VideoAdPresenter implements CardListener, NativeAdCallback {
	/**
	 * Casts the campaign to VideoAdInfo into campaign2, so any campaign passed here must be a
	 * VideoAdInfo or the constructor throws ClassCastException.
	 */
	public AdCampaignView(Context appContext, Campaign campaign, AdNetworkInfo adNetworkInfo, com.tellalin.sdk.AdConfig adConfig) {
		super(appContext, campaign, adNetworkInfo, adConfig);
		campaign2 = (VideoAdInfo)campaign;
		trackingEvents = this.campaign.getTrackers();
	}
	
	public VideoAdInfo campaign2;
	public AdMediaLayout mediaLayout;
	/**
	 * Set on the first trackImpression call and not reset in this class, so impression events fire
	 * once per view instance.
	 */
	public boolean impressionFired = false;
	
	/**
     * Schedules a replay.
     */
	public void scheduleReplay() {
        // With no replay mode, no replay control is ever shown.
        if (campaign2.getReplayMode() == Campaign.ReplayMode.REPLAY_MODE_NONE) {
            return;
        }

        // The posted task runs 500 ms later on the main looper, so the view updates below happen
        // on the UI thread whichever thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (campaign2.getReplayMode() == Campaign.ReplayMode.REPLAY_MODE_VIDEO) {
                    // In video replay mode the replay icon appears only once a close has been
                    // requested; otherwise the delayed task does nothing.
                    if (!AdCampaignView.this.closeRequested) {
                        return;
                    }
					AdCampaignView.this.setTagVisibility("tellalin_tag_replay_image_view", View.VISIBLE);
					AdCampaignView.this.screen.getScreenLayout().getOSPlayButton().updateIcon(3);
                } else {
					// Any mode other than none or video uses the image overlay's replay view, so
					// mediaLayout must be set by the time the task runs.
					AdCampaignView.this.mediaLayout.adLayout.getImgViewReplay().setVisibility(View.VISIBLE);
                }
            }
        }, 500);
    }
	
	/**
	 * Shows the spinner while the image downloads; on completion it hides the spinner with GONE
	 * and reveals the ad image view. Starting a load does not hide the image view.
	 */
	public void setLoading(AdOverlayLayout layout, boolean isLoading) {
        if (isLoading) {
			layout.getTellalinProgressBar().setVisibility(View.VISIBLE);
        } else {
			layout.getTellalinProgressBar().setVisibility(View.GONE);
			layout.getTellalinImgViewAd().setVisibility(View.VISIBLE);
        }
    }
	
	@Override
	public void onClose(boolean isSkipped, boolean isCompleted) {
		// An image ad always counts as finished on close, but a video ad only if it completed; for
		// example, a skipped video gives finished false.
		campaign2.finished = !hasVideo() || isCompleted;
		scheduleReplay();
		hideControls();
		AdManager.getInstance().notifyAdClosed(adConfig, adNetworkInfo, campaign2.finished);
		Logger2.debug("Native:CAMPAIGN LIFE CYCLE FINISHED ##########");
	}
	
	@Override
    public void onCardReady() {
        Logger2.debug("Native Ad Displayed");
        showPlayState(1);
    }
	
	@Override
    public void onCardStart() {
        // Reaching onCardStart is reported to the manager as a failed playback, then closed as
        // neither skipped nor completed, so finished becomes !hasVideo(): true only for image ads.
        AdManager.getInstance().delegateRegistry.notifyAdFailed(adConfig, "Failed to play ad", adNetworkInfo);
		onClose(false, false);
    }
	
	/**
	 * Tracks the impression on a campaign view that is visible on the screen.
	 */
	public void trackImpression(View view) {
		if (!impressionFired) {
			impressionFired = true;
			OmSessionManager omSessionManager = OmSessionManager.getInstance();
			Campaign campaign_ = this.campaign;

			// The OM display session is set up only when a valid session exists and the campaign
			// has events; the three impression events below are tracked either way.
			if (!omSessionManager.isSessionInvalid(campaign_)) {
				app.cylalix.OmSessionManager manager = omSessionManager.getSession(campaign_);
				if (null != manager) {

					if (null != campaign_.getEvents() && campaign_.getEvents().size() > 0) {
						// Only an AdOverlayLayout supplies its sub-views to the session; any other
						// view passes null.
						boolean isOverlayReachable = (view instanceof AdOverlayLayout);
						manager.setUpNativeDisplaySession(view, campaign_.getEvents(),
							isOverlayReachable ? ((AdOverlayLayout) view).getSubViews() : null);
					}
				}
			}
			trackEvent(OfferFilter.VIDEO_EVENT_IMPRESSION);
			trackEvent(OfferFilter.VIDEO_EVENT_PUBLISHER_VIEWABLE_IMPRESSION);
			trackEvent(OfferFilter.VIDEO_EVENT_VENDOR_VIEWABLE_IMPRESSION);
		}
	}
	
	/**
	 * Determines if the current ad campaign is loaded to show a video or as a image.
	 * @return The boolean result for this assertion.
	 */
	public boolean hasVideo () {
		// A null ad model marks an image campaign; ImageLoadCallback applies the same test.
		return campaign2.adModel != null;
	}

	/** True for a video ad whose click-through button has a URL to open. */
	public boolean hasClickThrough() { return hasVideo() && StringUtils.isNotEmpty(campaign.getCtaText()); }
	
	/**
	 * Renders the image for the ad and presents the required controls provided with it.
	 */
	public final void showImage() {
		// Hides the video screen, if there is one, so the image overlay is what shows.
		if (null != screen) {
			screen.setVisibility(View.GONE);
		}
        AdOverlayLayout layout = mediaLayout.adLayout;

        try {
            // The image URL is read from progressTracker.name; an empty or invalid URL only logs
            // an error, so no download starts and the spinner stays off.
            String imageUrl = campaign2.progressTracker.name;
            if (StringUtils.isNotEmpty(imageUrl) && HttpUtils.isValidUrl(imageUrl)) {
                ImageTask imageTask = new ImageTask(context.getApplicationContext(), imageUrl, new ImageLoadCallback(this, layout));
                imageTask.start();
                // The spinner turns on after start(); ImageLoadCallback turns it off on both
                // success and failure.
                setLoading(layout, true);
            } else {
                Logger2.error("no image is available!");
            }
        } catch (Throwable e) {
            // A throw while starting the download is logged, and the overlay is still made visible
            // below.
            Logger2.exception("Image Show Failed", e);
        }

        // Branding shows only when the network is active and a branding URL is configured.
        if (adNetworkInfo.isActive() && StringUtils.isNotEmpty(AppConfig.getInstance().getBrandingUrl())) {
			mediaLayout.adLayout.getTellalinBrandingView().setVisibility(View.VISIBLE);
        } else {
			mediaLayout.adLayout.getTellalinBrandingView().setVisibility(View.GONE);
        }

		mediaLayout.adLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the video controls, then pauses the video and stops its timer.
     */
    public final void hideControls() {
        // Image ads have none of these controls, so nothing is hidden or paused for them.
        if (hasVideo()) {
			setTagVisibility("tellalin_tag_clickthrough_button", View.GONE);
			setTagVisibility("tellalin_tag_tv_total_duration", View.GONE);
			setTagVisibility("tellalin_tag_os_play_image", View.GONE);
			setTagVisibility("tellalin_tag_mute_button", View.GONE);
			setTagVisibility("tellalin_tag_video_progress_bar", View.GONE);
			setTagVisibility("tellalin_tag_buffer_progress_bar", View.GONE);
			pauseVideo();
			stopTimer();
		}
    }
}
