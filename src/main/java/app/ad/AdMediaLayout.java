/*
 * Stacks a video layout and an image overlay in one frame, both invisible until the ad reveals
 * one. While attached to a window, it listens to scroll changes of its view tree. For a video ad,
 * it starts or resumes playback when the video view becomes visible and pauses it when hidden. For
 * an image ad, it requests impression tracking when the overlay is visible. On detach the listener
 * is removed and the ad is paused.
 */
package app.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import ad.view.AdOverlayLayout;
import ad.view.VideoLayout;

import logging.Logger2;

/**
 * Layout of a native ad that stacks the video view and the image overlay view, and drives
 * playback and impression tracking of its ad as the layout scrolls in and out of view.
 */
public class AdMediaLayout extends FrameLayout {
	/**
	 * The overlay view for image ads and the view for video ads.
	 */
	public AdOverlayLayout adLayout;
	public final VideoLayout videoLayout;
	
	/**
	 * @see NativeAdCallback
	 * @param callback_ The callback reference for the ad being presented in the current view.
	 */
	public void setNativeAdCallback (NativeAdCallback callback_) {
		callback = callback_;
	}
	
	/**
	 * Must be an AdCampaignView, since both the scroll listener and onDetachedFromWindow cast it
	 * to one.
	 */
	public NativeAdCallback callback;
	
	private final ViewTreeObserver.OnScrollChangedListener changedListener;
	
	public AdMediaLayout(Context context_) {
		super(context_);
		
		changedListener = new ViewTreeObserver.OnScrollChangedListener() {
			
			@Override
			public void onScrollChanged () {
				
				if (null != callback) {
					AdCampaignView nativeAd = (AdCampaignView) (callback);
					// Any exception while reacting to a scroll is logged and does not propagate
					// out of the listener.
					try {
						if (null != nativeAd.mediaLayout && null != nativeAd.campaign2) {
							
							if (nativeAd.hasVideo()) {
								if (nativeAd.isVisibleOnScreen(nativeAd.screen.getTellalinVideoView())) {
									// rewarded is set when scrolling hides a video in state 1 and
									// pauses it. It is cleared when the video comes back into
									// view. A completed video resumes only if that flag was set
									// and the state is 2.
									if (!nativeAd.completed) {
										nativeAd.rewarded = false;
										nativeAd.startVideo();
									} else if (nativeAd.getAdState() == 2 && nativeAd.rewarded) {
										nativeAd.rewarded = false;
										if (nativeAd.hasVideo() && 3 != nativeAd.adState) {
											nativeAd.screen.getScreenLayout().getOSPlayButton().updateIcon(1);
											if (nativeAd.completed) {
												nativeAd.resumeVideo(true);
											} else {
												nativeAd.startVideo();
											}
										}
									}
								} else {
									if (nativeAd.getAdState() == 1) {
										if (nativeAd.hasVideo() && 3 != nativeAd.adState) {
											nativeAd.screen.getScreenLayout().getOSPlayButton().updateIcon(2);
											nativeAd.pauseVideo();
										}
										nativeAd.rewarded = true;
									}
								}
									
							} else {
								AdOverlayLayout overlay = nativeAd.mediaLayout.adLayout;
								if (overlay != null && nativeAd.isVisibleOnScreen(overlay)) {
									// Repeated scrolls call this again, but trackImpression's own
									// flag stops the events from firing twice.
									nativeAd.trackImpression(nativeAd.mediaLayout.adLayout);
								}
							}
						}
					} catch (Throwable e) {
						Logger2.exception("", e);
					}
				}
			}
		};
		
		videoLayout = new VideoLayout(context_);
		addView(videoLayout);
		addView(adLayout = new AdOverlayLayout(context_));
		// Both children start invisible; showImage reveals the overlay.
		videoLayout.setVisibility(View.INVISIBLE);
		adLayout.setVisibility(View.INVISIBLE);
		Logger2.debug("Native:Add TellalinNativeAdMediaLayout");
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registers the same listener instance that onDetachedFromWindow removes, so each attach
		// is paired with one removal.
		getViewTreeObserver().addOnScrollChangedListener(changedListener);
	}
	
	@Override
	public void onDetachedFromWindow() {
		getViewTreeObserver().removeOnScrollChangedListener(changedListener);
		super.onDetachedFromWindow();
		
		Logger2.debug(new StringBuilder("Native:adMediaLayout onDetachedFromWindow :")
			.append(this.toString()).toString());
		
		if(null != callback) {
			AdCampaignView nativeAd = (AdCampaignView) callback;
			if (null != nativeAd.campaign2) {
				// Pauses the ad when the layout leaves the window, but only once the callback's
				// campaign is set.
				nativeAd.onPause();
			}
		}
	}
	
}
