/*
 * Runs a video ad card on Android. It builds the video layout, chooses which overlay controls are
 * shown, starts playback from a cached file or a remote URI, and reacts to clicks, pauses,
 * resumes, errors and closes. A periodic tick (onTick2) reads the player position and duration to
 * drive the skip countdown, the reward text and the progress bar, and to fire quartile and
 * time-offset trackers and measurement-session events. Most methods dereference screen, so
 * createView must run first, and closeAd needs the listener stored by initialize. Flags such as
 * closeRequested, canResume, paused, quartileStep and campaign.muted are shared across the click,
 * tick, skip and close paths and change what each path does.
 */
package ad.cards;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.webkit.URLUtil;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iab.omid.library.pokkt.adsession.FriendlyObstructionPurpose;
import com.tellalin.sdk.AdConfig;
import com.tellalin.sdk.TellalinAdActivity;

import ad.campaign.Campaign;
import ad.campaign.VideoAdInfo;
import display.AdDisplayType;
import ad.model.AdType;
import events.OfferFilter;
import ad.model.VideoPlayerState;
import ad.network.AdNetworkInfo;
import ad.view.CompanionHolder;
import ad.view.FeedbackController;
import ad.view.HideOnEndAnimationListener;
import ad.view.StateImageView;
import ad.view.VideoLayout;
import ad.view.ViewSwapAnimationListener;
import ads.manager.AdManager;
import ads.omid.OmSessionManager;
import ads.omid.VideoAdEvent;
import app.audio.LifecycleCallbacks;
import app.audio.VolumeObserver;
import util.core.StringBuilderFactory;
import app.binding.Tracker;
import app.config.AppConfig;
import ad.vast.Companion;
import app.feedback.web.TellalinWebView;
import logging.Logger2;
import app.tasks.HtmlTask;
import app.util7.AdUtils;
import app.util.DeviceInfo;
import app.util7.OfferDatabase;
import app.util7.AdSdkUtils;
import app.video.TellalinVideoView;
import app.video.VideoViewHolder;
import sensor.position.DevicePositionListener;
import sensor.position.SensorCallbacks;
import util.core.ProgressTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Video ad handler
 */
public class VideoAdPresenter extends TimedAdCard implements LifecycleCallbacks, SensorCallbacks {

	/**
	 * Static, so one log is shared by every presenter for the life of the process. appendEvent
	 * adds comma-terminated entries. trackEvent substitutes the log into close tracker URLs, and
	 * closeAd strips the trailing comma before storing it on the campaign.
	 */
	public static StringBuilder eventLog = new StringBuilder();  
	/**
	 * Counts the quartile events already fired, from 0 to 3. trackQuartiles advances it by at most
	 * one per tick, and restartVideo sets it back to 0 so a replay can count again.
	 */
	public byte quartileStep = 0;
	/**
	 * While false, resumeVideo does nothing. skipAd clears it for playable campaigns while the
	 * skip confirmation is open, and resumeAfterCancel sets it again.
	 */
	public boolean canResume = true;
	/**
	 * resumeVideo checks isShowing on this dialog so playback is not resumed behind an open
	 * confirmation.
	 */
	public Dialog skipDialog = null;
	/**
	 * When still false, showContent fires the play-button-click tracker.
	 */
	public boolean playClicked = false;

	/**
	 * Read through getAdState. Native display paths compare it with 1 and 3 to decide whether the
	 * click-through may open and whether the play image resumes playback.
	 */
	public int adState = 1;

	/**
	 * Reset to 0 by the replay paths together with the other playback flags.
	 */
	public int stallCount;
	public boolean videoStarted;

	/**
	 * Assigned by createView. Nearly every other method dereferences it without a null check.
	 */
	public VideoLayout screen;
	public SensorCallbacks listener;
	public MediaPlayer mediaPlayer;
	public playback.PlayerHolder playerHolder;
	public CardListener callback;

	/**
	 * Publishes the display rotation to the shared DevicePositionListener instance, but only when
	 * the rotation changes, not on every angle update.
	 */
	public class OrientationListener extends OrientationEventListener {

		public int lastRotation;

		public OrientationListener(Context context) {
			super(context);

			// -1 matches no rotation constant (0 to 3), so the first valid reading is always
			// published.
			lastRotation = -1;
		}

		@Override
		public void onOrientationChanged(int angle) {

			// ORIENTATION_UNKNOWN arrives when the device lies flat; such readings are ignored and
			// lastRotation is kept.
			if(angle == ORIENTATION_UNKNOWN)
				return;

			// context is the enclosing card's field. The display rotation only moves in quarter
			// steps, so small angle changes do not trigger an update.
			final int rotation = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();

			if(rotation != lastRotation) {

				lastRotation = rotation;

				if(DevicePositionListener.instance != null)
					((DevicePositionListener)DevicePositionListener.instance).orientation = rotation;
			}
		}
	}

	public OrientationListener orientationListener;

	/**
	 * Set in initialize. Decides whether startVideo plays the local file or the remote URI, and
	 * whether the buffering spinner is shown or hidden.
	 */
	public boolean isCached = false;
	/**
	 * set once the ad may be closed directly
	 */
	public boolean closeRequested = false;
	/**
	 * indicates if the video is complete.
	 */
	public boolean completed = false;

	public boolean rewarded = false;

	public boolean wasGratified = false;

	/**
	 * the video paused or not.
	 */
	public boolean paused = false;

	/**
	 * The pause and resume paths read this state, and the replay paths reset it to NONE.
	 */
	public VideoPlayerState playerState = VideoPlayerState.VIDEO_PLAYER_NONE;

	public VideoAdPresenter(Context context, Campaign campaign, AdNetworkInfo networkInfo, AdConfig config) {
		super(context, campaign, networkInfo, config);
	}

	/**
	 * creates view
	 */
	@Override
	public View createView() {
		// The created layout is kept in screen, which the rest of the presenter uses.
		return (screen = new VideoLayout(context));
	}

	/**
	 * sets up skip time, caching state, trackers and orientation tracking
	 * @param callback
	 */
	public void initialize(CardListener callback) {

		this.callback = callback;

		// campaign duration is the skip delay in seconds. -1 becomes 0, which disables skipping
		// because canSkip needs a value above 0. 0 takes the remote default when that is positive;
		// for example a default of 5 makes the ad skippable after 5 s. Any other value is kept.
		String message = "";
		if(campaign.getDuration() == -1) {
			campaign.setDuration(0);
			message = "Skip is disabled";
			
		}
		else {
			if(campaign.getDuration() == 0) {
				
				int defaultSkipTime = remoteConfig.defaultSkipTime;
				if(defaultSkipTime <= 0)
					message = "Skip is disabled";
				else {
					campaign.setDuration(defaultSkipTime);
					message = "video skip time is set to default skip time: " + campaign.getDuration();
				}
			}
			else
				message = "video skip time is set to skip time: " + campaign.getDuration();
		}

		Logger2.info(message);

		try {

			// If this lookup throws, isCached stays false and startVideo streams from the campaign
			// title URI instead.
			isCached = AdUtils.isCached(context.getApplicationContext(), campaign.getTitle().trim(), adNetworkInfo.name, AdUtils.getVideoDirectory());
		}
		catch(Exception exp) {

			Logger2.error("", exp);
		}

		// Tracker lists keyed by event key. trackEvent and fireProgressTrackers do nothing while
		// this is null.
		trackingEvents = campaign.getTrackers();

		// The orientation listener is enabled here, disabled in closeAd and enabled again by
		// restartVideo.
		listener = this;
		orientationListener = new OrientationListener(context);
		orientationListener.enable();
	}

	/**
	 * set visibility of the controls 
	 * @param visibility of the controls in interactive panel
	 */
	public void setTagVisibility(String tag, int visibility) {

		// Maps a control tag to its view and applies the visibility at the end. Tags whose
		// visibility is handled inside their own case leave view null. Any Throwable is logged
		// rather than thrown, because this is called on every tick.
		try {

			// In native display, the skip button, skip text and incent text are always forced to
			// GONE, whatever visibility is asked for.
			boolean isNative = AdDisplayType.NATIVE == adConfig.displayType;

			View view = null;

			switch (tag) {
			case "tellalin_tag_clickthrough_button":
				view = screen.getScreenLayout().getTellalinClickThroughView();
				break;
			case "tellalin_tag_buffer_progress_bar":
				view = screen.getScreenLayout().getTellalinVideoBufferProgress();
				break;
			case "tellalin_tag_device_idle":
				view = screen.getScreenLayout().getTellalinIdleText();
				break;
			case "tellalin_tag_extra_actions":
				view = screen.getScreenLayout().getTellalinVideoAction();
				break;

			case "tellalin_tag_trigger_info_button":
			case "tellalin_tag_info_pop_up":
				screen.getTellalinFeedbackLayout().setControlVisibility(tag, visibility);
				break;

			case "tellalin_tag_video_progress_bar":
				view = screen.getScreenLayout().getTellalinVideoProgressBar();
				break;
			case "tellalin_tag_skip_button":

				if(isNative) {
					screen.getScreenLayout().getTellalinSkipButton().setVisibility(View.GONE);
					break;
				}

				// The change is applied only when it differs from the current visibility, so
				// repeated ticks do not restart the 1000 ms fade-in.
				if(visibility != screen.getScreenLayout().getTellalinSkipButton().getVisibility()) {

					screen.getScreenLayout().getTellalinSkipButton().setVisibility(visibility);

					if (visibility == View.VISIBLE)
						screen.fadeIn(screen.getScreenLayout().getTellalinSkipButton(), 1000);
				}
				break;

			case "tellalin_tag_skip_text":

				if (isNative) 
					screen.getScreenLayout().getTellalinSkipText().setVisibility(View.GONE);
				else if(visibility != screen.getScreenLayout().getTellalinSkipText().getVisibility()) {

					screen.getScreenLayout().getTellalinSkipText().setVisibility(visibility);
					if(visibility == View.VISIBLE)
						screen.fadeInText(screen.getScreenLayout().getTellalinSkipText());
				}

				break;	

			case "tellalin_tag_incent_text":
				if (isNative) 
					screen.getScreenLayout().getTellalinIncentText().setVisibility(View.GONE);
				else if(visibility != screen.getScreenLayout().getTellalinIncentText().getVisibility()) {

					if(visibility == View.VISIBLE) { 
						// slide the skip text out and swap in the incent text
						TextView skipText = screen.getScreenLayout().getTellalinSkipText();
						TextView incentText = screen.getScreenLayout().getTellalinIncentText();
						// A non-null slideAnimation means a slide is still running, so the request
						// is dropped rather than starting an overlapping animation.
						if(screen.slideAnimation != null)
							break;
						// TranslateAnimation with float arguments moves by absolute pixels: 300 px
						// to the right here and 500 px in the hide branch.
						screen.slideAnimation = new TranslateAnimation(0.0F, 300.0F, 0.0F, 0.0F);
						screen.slideAnimation.setAnimationListener(new ViewSwapAnimationListener(screen, incentText, skipText));
						screen.playSlide(skipText);
					}
					else {
						// slide the incent text out and hide it
						TextView incentText = screen.getScreenLayout().getTellalinIncentText();
						if(screen.slideAnimation != null)
							break;
						screen.slideAnimation = new TranslateAnimation(0.0F, 500.0F, 0.0F, 0.0F);
						screen.slideAnimation.setAnimationListener(new HideOnEndAnimationListener(screen, incentText));
						screen.playSlide(incentText);
					}
				}

				break;
			case "tellalin_tag_mute_button":
				view = screen.getScreenLayout().getTellalinAudioStateButton();
				break;

			case "tellalin_tag_os_play_image":
				view = screen.getScreenLayout().getOSPlayButton();
				break;

			case "tellalin_tag_replay_image_view":

				view = screen.getScreenLayout().getImgViewReplay();
				break;

			case "tellalin_tag_branding_button":

				view = screen.getScreenLayout().getTellalinBrandingButton();
				break;
			}

			// Reached with a view only for tags whose case selected one; tags already handled
			// leave it null.
			if(view != null)
				view.setVisibility(visibility);

		}
		catch(Throwable t) {

			Logger2.error("", t);
		}
	}

	/**
	 * set the value of the controls 
	 * @param tag of the control in interactive panel
	 */
	public final void setTagText(String tag, String text) {

		// For the progress bar and the play image the text is parsed as an integer. A non-numeric
		// value throws NumberFormatException to the caller, because this method catches nothing.
		TextView textView = null;

		switch (tag) {
		case "tellalin_tag_clickthrough_button":
			textView = screen.getScreenLayout().getTellalinClickThroughView();
			break;

		case "tellalin_tag_skip_text":
			textView = screen.getScreenLayout().getTellalinSkipText();
			break;

		case "tellalin_tag_incent_text":
			textView = screen.getScreenLayout().getTellalinIncentText();
			break;

		case "tellalin_tag_video_progress_bar":

			screen.getScreenLayout().getTellalinVideoProgressBar().setVisibility(View.VISIBLE);
			// onTick2 passes the position in milliseconds, so the progress value is in the same
			// unit.
			screen.getScreenLayout().getTellalinVideoProgressBar().setProgress(Integer.parseInt(text));
			return;

		case "tellalin_tag_os_play_image":

			int playState = Integer.parseInt(text);
			screen.getScreenLayout().getOSPlayButton().updateIcon(playState);
			break;
		}
		
		if(textView != null)
			textView.setText(text);
	}

	public void updateBrandingButton() {

		// The branding button shows only when the network is active and a branding URL is
		// configured.
		setTagVisibility("tellalin_tag_branding_button", adNetworkInfo.isActive() && 
				AdSdkUtils.isNotEmpty(AppConfig.getInstance().getBrandingUrl())? View.VISIBLE : View.GONE);
	}

	/**
	 * set visibility of the components by ad type endcard / OS ON
	 */
	public void showControlViews() {

		// In native display with ad state 3, the controls are left untouched.
		if(AdDisplayType.NATIVE == adConfig.displayType && getAdState() == 3) {
			return;
		}

		if(!isCached) {

			//buffering dialog
			setTagVisibility("tellalin_tag_buffer_progress_bar", View.VISIBLE);
		}
		else
			setTagVisibility("tellalin_tag_buffer_progress_bar", View.GONE);	

		// feedback info icon
		if(isFeedbackEnabled() && AdDisplayType.NATIVE != adConfig.displayType)
			setTagVisibility("tellalin_tag_trigger_info_button", View.VISIBLE);
		else
			setTagVisibility("tellalin_tag_trigger_info_button", View.GONE);

		// The play image is shown only when the hosting ad activity reports that both the video
		// and the end card are ready.
		if(context instanceof TellalinAdActivity) {

			final TellalinAdActivity activity = (TellalinAdActivity)context;

			if(activity.videoReady && activity.endCardReady)
				setTagVisibility("tellalin_tag_os_play_image", View.VISIBLE);
		}

		// show learn more
		if(AdSdkUtils.isNotEmpty(campaign.getCtaText())) {

			final TextView textView = screen.getScreenLayout().getTellalinClickThroughView();
			// The label falls back to "Learn More" when the preference is empty. If the preference
			// read throws, msg still holds its "Learn More" default.
			String label = "Learn More";
			String msg = "Learn More";
			try {
				msg = AppConfig.getInstance().prefs.getString("learnmore_message", "");
				if (!AdSdkUtils.isNotEmpty(msg))
					msg = "Learn More";
				if (AdSdkUtils.isNotEmpty(msg))
					label = msg;
			}
			catch (Throwable exp) {
				Logger2.error("", exp);
				label = msg;
			}
			textView.setText(label);
			setTagVisibility("tellalin_tag_clickthrough_button", View.VISIBLE);
		}
		else {

			// hide click through url
			setTagVisibility("tellalin_tag_clickthrough_button", View.GONE);
		}
	}

	/**
	 * bind click event on control in video panel
	 */
	public void addControlClickListeners() {

		// set listeners for control views 
		screen.getScreenLayout().getTellalinSkipButton().setOnClickListener(new SkipClickListener(VideoAdPresenter.this));
		screen.getScreenLayout().getTellalinAudioStateButton().setOnClickListener(new AdClickListener(VideoAdPresenter.this));
		screen.getScreenLayout().getTellalinClickThroughView().setOnClickListener(new FeedbackGatedClickListener(VideoAdPresenter.this));
		screen.getScreenLayout().getImgViewReplay().setOnClickListener(new ActionClickListener(VideoAdPresenter.this));

		if(AdDisplayType.NATIVE != adConfig.displayType) {
			// trigger info button and popup
			screen.getTellalinFeedbackLayout().init(screen.feedbackInfo, context);
			// add click listeners for like / dislike
			if(screen.getScreenLayout().feedbackView != null)
				screen.getTellalinFeedbackLayout().setupFeedbackListener(new VideoFeedbackListener(VideoAdPresenter.this));
		}

		screen.getScreenLayout().getOSPlayButton().setPlaybackControl(new ControlListener(VideoAdPresenter.this));
	}

	/**
	 * shows the companion web view and registers the overlay as friendly obstruction
	 */
	public final void showCompanionView(String companionHtml, String url) {

		VideoLayout layout = screen;
		// The companion holder and its MRAID controller are built only once per layout. Later
		// calls skip construction but still register the overlay with the measurement session.
		if(layout.feedback == null) {

			CompanionHolder holder = new CompanionHolder();
			layout.feedback = holder;
			Context layoutContext = layout.context;
			holder.layout = layout;
			MraidAdController card = new MraidAdController(campaign, layoutContext, false, 4);
			holder.card = card;
			card.holder = holder;
			View view = card.createView();
			holder.card.mraidView.setBackgroundColor(Color.TRANSPARENT);
			MraidAdController loadedCard = holder.card;
			// The companion HTML is loaded asynchronously by HtmlTask, and CompanionLoadListener
			// receives the click URL for when loading finishes.
			new HtmlTask(loadedCard.context.getApplicationContext(), companionHtml, new CompanionLoadListener(loadedCard, url, this)).start();
			layout.companionView = view;
			view.setId(1014);
		}

		// add companion overlay as obstruction
		app.cylalix.OmSessionManager session = OmSessionManager.getInstance().getSession(campaign);
		// Without an active measurement session for this campaign, no obstruction is registered.
		if(session != null)
			session.addFriendlyObstruction(FriendlyObstructionPurpose.OTHER, screen.getOverlayView());
	}

	/**
	 * starts playback from the cached file or the remote url
	 */
	public void startVideo() {

		String videoUrl = "";
		Uri videoUri = null;

		// Uncached ads stream straight from the campaign title parsed as a URI.
		if(!isCached) {

			videoUri = Uri.parse(campaign.getTitle());
		}
		else
		{
			videoUrl = campaign.resolveTemplate(context.getApplicationContext(), adNetworkInfo.name);
			Logger2.info("videoUrl: " + videoUrl);
			File videoFile = new File(videoUrl);

			// A cached ad whose file has vanished fires the file-error tracker and closes the card
			// with failed=false instead of playing.
			if (!videoFile.exists()) {

				Logger2.info("Video File does not exist");
				trackEvent(OfferFilter.VIDEO_EVENT_FILE_ERROR);
				closeAd(false, false);

				return;
			}

			videoUri = Uri.fromFile(new File(videoUrl));
		}

		screen.getTellalinVideoView().setVideoURI(videoUri);
		screen.getTellalinVideoView().start();
		// The playing event is reported right after start, using whatever position the view
		// reports at that moment.
		OmSessionManager.getInstance().notifyVideoEvent(campaign, VideoAdEvent.AD_EVT_PLAYING, getCurrentPosition2());
	}

	/**
	 * hides feedback view
	 */
	public void hideFeedback() {
		// Failures while tearing down the feedback layout are only logged, because closeAd calls
		// this before notifying its listener.
		try {
			if(screen.getTellalinFeedbackLayout() != null) {
				final ad.view.FeedbackLayout controller = screen.getTellalinFeedbackLayout(); 
				controller.destroy(context);
			}
		}
		catch(Throwable t) {
			Logger2.error("", t);
		}
	}

	/**
	 * pauses the video and tracks the click on the view
	 */
	@Override
	public void onClickHandled() {
		// The video is paused before the interaction is reported, so the click does not play on
		// behind whatever it opens.
		pauseVideo();	
		OmSessionManager.getInstance().notifyPlayerEvent(campaign, "adUserInteraction");
		trackEvent(OfferFilter.VIDEO_EVENT_VIEW_CLICK);
	}

	/**
	 * campaign.isClickable() acts as a once-only guard. While it is false the reward is
	 * considered; afterwards it is set true whether or not a reward was delivered, so later calls
	 * only log. The reward amount passed on is campaign.getVolume().
	 */
	public void gratifyUser() {

		Logger2.debug("gratifying the user...");
		try
		{
			if(campaign != null && !campaign.isClickable()) {

				Logger2.debug("video playback completed but not yet gratified! checking if incentivised...");

				if(adConfig.incentivised) {

					Logger2.debug("video is incentivised!");

					// The reward is delivered only when a gratification tracker exists for this
					// campaign; otherwise it is only logged.
					if(AdSdkUtils.hasOffers(OfferFilter.VIDEO_EVENT_GRATIFICATION, campaign)) {

						trackEvent(OfferFilter.VIDEO_EVENT_GRATIFICATION);
						Logger2.debug("finally, video vc is " + campaign.getVolume() + "! notify user...");
						AdManager.getInstance().delegateRegistry.notifyGratified(adConfig, adNetworkInfo, campaign.getVolume());
					}
					else
						Logger2.debug("Not gratifying to user as there no tracker" + "vc is :" + campaign.getVolume());
				}
				else
					Logger2.debug("video is not incentivised!");

				campaign.setClickable(true);
			}
			else {

				Logger2.warn("------------------------------");
				if(campaign != null) {

					Logger2.warn("video is gratified: " + campaign.isClickable());
					Logger2.warn("video is incentivised and vc is: " + campaign.getVolume());
				}

				Logger2.warn("------------------------------");
			}
		}
		catch(Throwable t) {

			Logger2.error("Ad Gratify Failed", t);
		}
	}

	/**
	 * handles clicks on the control views by their tag
	 */
	@Override
	public void onCardClick(View view) {

		// The view's tag must be a non-null String, because a switch on a null String throws
		// NullPointerException.
		String tag = (String) view.getTag();

		switch (tag) {
		case "tellalin_tag_os_play_image":
			// In ad state 3, the presenter held by the video view has its close, reward and stall
			// state cleared before the view resumes.
			if(getAdState() == 3) {
				TellalinVideoView videoView = screen.getTellalinVideoView();
				VideoAdPresenter presenter = videoView.presenter;
				presenter.closeRequested = false;
				presenter.rewarded = false;
				presenter.wasGratified = false;
				presenter.stallCount = 0;
				presenter.playerState = VideoPlayerState.VIDEO_PLAYER_NONE;
				videoView.resume();
			}
			break;

		case "tellalin_tag_clickthrough_button":
			try {
				// The click-through target is taken from getCtaText. When it is empty, nothing
				// opens, but the custom-click tracker still fires at the end.
				String clickUrl = campaign.getCtaText();
				if(AdSdkUtils.isNotEmpty(clickUrl)) {

					AdManager.getInstance().delegateRegistry.notifyClicked(adConfig);
					Logger2.info("url found, opening it...");

					// Native display in state 1: below API 30 the URL is first checked with
					// resolveActivity, and when no app handles it and no fallback URL exists the
					// click stops there with no tracker. From API 30 on, where package visibility
					// rules limit resolveActivity results, the play state is set without the
					// check.
					if(AdDisplayType.NATIVE == adConfig.displayType && getAdState() == 1) {

						OmSessionManager.getInstance().notifyPlayerEvent(campaign, "adUserInteraction");

						if(Build.VERSION.SDK_INT < 30) {
							try {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri.parse(clickUrl));
								if(context.getPackageManager().resolveActivity(intent, 0) == null) {
									Logger2.debug("No Activity Found to haandle URL " + clickUrl);
									String fallbackUrl = ((VideoAdInfo) campaign).fallbackUrl;
									Logger2.debug("Can Try fallback URL " + fallbackUrl);
									if(!AdSdkUtils.isNotEmpty(fallbackUrl))
										return;
								}
								showPlayState(2);
							}
							catch(Throwable t) {
								Logger2.debug("Could not handle click URL " + clickUrl);
								return;
							}
						}
						else
							showPlayState(2);
					}

					// Native display in state 3 returns after the clicked notification and before
					// both handleClick and the custom-click tracker.
					if(AdDisplayType.NATIVE == adConfig.displayType && getAdState() == 3)
						return;

					handleClick(clickUrl);
				}
				trackEvent(OfferFilter.VIDEO_EVENT_CUSTOM_CLICK);
			}
			catch(Throwable t) {
				Logger2.error("Failed to open video click url", t);
			}
			break;

		case "tellalin_tag_mute_button": {
			TellalinVideoView videoView = screen.getTellalinVideoView();
			// A checked button means audio on, matching setMuted(audioOn), so checked fires UNMUTE
			// and unchecked fires MUTE.
			CompoundButton button = (CheckBox) view;
			videoView.setMuted(button.isChecked());
			trackEvent(button.isChecked() ? OfferFilter.VIDEO_EVENT_UNMUTE : OfferFilter.VIDEO_EVENT_MUTE);
			OmSessionManager.getInstance().notifyVolumeChange(campaign, button.isChecked());
			break;
		}

		case "tellalin_tag_skip_button":
			skipAd();
			break;

		case "tellalin_tag_replay_img_view":
			// Native display replays in place with restartVideo. Other display types relaunch the
			// ad activity.
			if(AdDisplayType.NATIVE == adConfig.displayType) {
				restartVideo();
				break;
			}

			OmSessionManager.getInstance().setSessionActive(campaign, false);
			fireReplayTrackers();
			hideFeedback();
			// Setting muted makes trackEvent and fireProgressTrackers return early from here on.
			// It also makes onHide2 and skipAd close directly during the replay.
			campaign.muted = true;

			// relaunch the ad activity for the replay
			try {
				Intent intent = new Intent(context, TellalinAdActivity.class);
				intent.putExtra("AD_CAMPAIGN", campaign);
				intent.putExtra("AD_CONFIG", adConfig);
				intent.putExtra("AD_NETWORK_INFO", adNetworkInfo);
				// CLEAR_TOP with SINGLE_TOP delivers the extras to an existing ad activity instead
				// of stacking a new one. NEW_TASK allows launching from a non-activity context.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				context.startActivity(intent);
			}
			catch(Exception exp) {
				// A failed relaunch is reported as an ad failure with the slot name and the
				// exception message.
				AdManager.getInstance().notifyAdFailed(adConfig, StringBuilderFactory.create("error showing ad: ").append(adConfig.getSlotName()).append(", message: ").append(exp.getMessage()).toString(), adNetworkInfo);
				Logger2.error("", exp);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public Marker2 createBridge() {

		// This card supplies no bridge.
		return null;
	}

	@Override
	public void onHide2() {

		// Checked in order: a replay (muted) closes with failed=true. A visible replay image
		// closes as skipped. Otherwise the ad skips once the skip delay has passed; for example a
		// 5 s delay at position 6000 ms qualifies, since 6000 ≥ 5000.
		if(campaign.muted)		
			closeAd(true, false);
		// closes if in replay state
		else if(screen.getScreenLayout().getImgViewReplay().getVisibility() == View.VISIBLE)
			closeAd(true, true);
		else if(canSkip() && (campaign.getDuration() >= 0 && getCurrentPosition2() > 0 && getDuration2() > 0 && getCurrentPosition2() >= campaign.getDuration() * 1000)) 		
			skipAd();
	}

	@Override
	public void onTimeout() { }

	/**
	 * stops orientation tracking and pauses the ad
	 */
	@Override
	public void onPause() {

		// stop tracking orientation change
		if(DevicePositionListener.instance != null)
			((DevicePositionListener)DevicePositionListener.instance).active = false;

		pauseIfAttached();
	}

	/**
	 * pauses the ad if the video view is attached
	 */
	public void pauseIfAttached() {

		// Nothing happens before the view exists. When it does exist, paused is set even if the
		// video was not playing.
		if(campaign == null || screen == null || screen.getTellalinVideoView() == null)
			return;

		paused = true;
		pauseVideo();
	}

	/**
	 * starts orientation tracking and resumes the video
	 */
	@Override
	public void onResume(boolean enter) {

		// start tracking orientation change
		if(DevicePositionListener.instance != null)
			((DevicePositionListener)DevicePositionListener.instance).active = true;

		// Passes false, so the resume goes through setVideoPlayerState(PLAY) rather than toggling.
		resumeVideo(false);
	}

	public boolean canSkip() {

		// True only for a positive skip delay in seconds. 0 (skip disabled) and a null campaign
		// both give false.
		return campaign != null && campaign.getDuration() > 0;
	}

	/**
	 * skip on user click of ad skip button , but put a popup for reward message
	 */
	public void skipAd() {
		
		// Checked in order: a close already requested, a non-incentivised ad, and a replay each
		// close at once. An incentivised ad still inside its skip delay ignores the tap. Otherwise
		// the skip_confirm_show_dialog preference decides whether a confirmation is shown.
		VideoAdEvent adEvent = VideoAdEvent.AD_EVT_SKIPPED;
		OfferFilter vfEvent = OfferFilter.VIDEO_EVENT_SKIP;

		if(closeRequested) {
			
			closeAd(false, true);
			return;
		}
		
		// non incentivised video
        if(!adConfig.incentivised) {
        	
        	trackEvent(vfEvent);
        	OmSessionManager.getInstance().notifyVideoEvent(campaign, adEvent, getCurrentPosition2());
        	closeAd(false, false);
        	return;
        }
        
        if(campaign.muted) {
        	closeAd(false, true);
        	return;
        }
        
        // user is trying to skip early, don't allow
        if(!canSkip()) {
        	Logger2.info("Ad cannot be skipped");
        	return;
        }
        
        boolean skipConfirm = true;

		try {
			
			// -1 never asks. Otherwise no confirmation is shown once the watched seconds reach the
			// download count, when a price is set. For example, with a download count of 10, a
			// position of 12000 ms gives 12 ≥ 10, so the ad skips without a dialog.
			int aint = AppConfig.getInstance().prefs.getInt("skip_confirm_show_dialog", 0);
			if(aint == -1) 
				skipConfirm = false;
			else if (aint == 1) {
				if (AdSdkUtils.isNotEmpty(campaign.getPrice()) && campaign.getDownloadCount() > 0
						&& getCurrentPosition2() / 1000 >= campaign.getDownloadCount())
					skipConfirm = false;
			} else {
				// no confirmation once the user has watched long enough or the ad is not incentivised
				if ((AdSdkUtils.isNotEmpty(campaign.getPrice()) && campaign.getDownloadCount() > 0
						&& getCurrentPosition2() / 1000 >= campaign.getDownloadCount()) || !adConfig.incentivised)
					skipConfirm = false;
			}
		}
		catch (Throwable e) {
			Logger2.error("", e);
			// If the preferences cannot be read, the ad skips without asking.
			skipConfirm = false;
		}

		if(skipConfirm) {
			
			// A non-playable campaign is paused before the dialog. A playable one keeps playing,
			// with canResume cleared so nothing else resumes or toggles it meanwhile.
			if(!campaign.isPlayable())
				pauseVideo();

			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			String msg = AppConfig.getInstance().prefs.getString("skip_confirm_message", "");
			if (!AdSdkUtils.isNotEmpty(msg))
				msg = "Skipping this ad will earn you NO rewards. Are you sure?";
				
			builder.setMessage(msg);
			
			String yes = AppConfig.getInstance().prefs.getString("skip_confirm_yes_label", "");
			if (!AdSdkUtils.isNotEmpty(yes))
				yes = "Yes";

			String no = AppConfig.getInstance().prefs.getString("skip_confirm_no_label", "");
			if (!AdSdkUtils.isNotEmpty(no))
				no = "No";

			// Confirming fires the skip tracker and the skip event at the current position, then
			// closes with failed=false and isSkipped=false.
			builder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					Logger2.info("video skip confirmed!");
					trackEvent(OfferFilter.VIDEO_EVENT_SKIP);	
					OmSessionManager.getInstance().notifyVideoEvent(campaign, VideoAdEvent.AD_EVT_SKIPPED, getCurrentPosition2());
					skipDialog.dismiss();
					closeAd(false, false);	
				}
			});

			builder.setNegativeButton(no, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					// Reject, cancel and dismiss all go through resumeAfterCancel. Dismissing
					// after a confirmed skip therefore also passes through it.
					resumeAfterCancel(VideoAdPresenter.this, dialog);
				}
			});

			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					resumeAfterCancel(VideoAdPresenter.this, dialog);
				}
			});

			builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					resumeAfterCancel(VideoAdPresenter.this, dialog);
				}
			});

			skipDialog = builder.create();
			// Touches outside do not close the dialog; only its buttons or back do.
			skipDialog.setCanceledOnTouchOutside(false);

			if(campaign.isPlayable())
				canResume = false;
			else
				pauseVideo();

			skipDialog.show();			
		}
		else {
			
			trackEvent(vfEvent);
			OmSessionManager.getInstance().notifyVideoEvent(campaign, adEvent, getCurrentPosition2());
			closeAd(false, false);
		}
	}

	/**
	 * resume the ad after skip confirmation popup gets cancelled
	 * @param presenter
	 * @param dialog
	 */
	public static void resumeAfterCancel(VideoAdPresenter presenter, DialogInterface dialog) {

		// Static, so the same routine serves every dialog callback. It cancels and dismisses the
		// dialog, then restores canResume only for playable campaigns; a paused non-playable video
		// stays paused until something resumes it.
		dialog.cancel();
		Dialog skipDialog = presenter.skipDialog;
		if(skipDialog != null)
			skipDialog.dismiss();

		Logger2.info("video skip rejected! resuming video...");

		if(presenter.campaign.isPlayable())
			presenter.canResume = true;
	}

	/**
	 * fire tracker of the events
	 * @param filter allowed event types
	 */
	@Override
	public void trackEvent(OfferFilter filter) {

		// Suppressed during a replay (muted) and when no trackers are loaded or none exist for
		// this key.
		if(campaign.muted)
			return;

		if(trackingEvents == null)
			return;

		List<Tracker> events = trackingEvents.get(filter.key);

		if(events == null || events.isEmpty())
			return;

		// For close trackers, [VIDEO_PLAYBACK_STATUS] is replaced with the event log. The
		// tracker's url field is overwritten, so the substituted URL is kept in the list.
		if(filter == OfferFilter.VIDEO_EVENT_CLOSE) {

			for(int i = 0; i < events.size(); i++) {

				Tracker event = events.get(i);
				if(event != null && AdSdkUtils.isNotEmpty(event.url)) {

					String url = event.url.trim();

					if(url.contains("[VIDEO_PLAYBACK_STATUS]")) {

						event.url = url.replace("[VIDEO_PLAYBACK_STATUS]", eventLog);
						events.set(i, event);
					}
				}
			}

			fireTrackers(events);
		}
		else
			fireTrackers(events);
	}

	/**
	 * updates skip / incent controls, progress and trackers while playing
	 */
	@Override
	public void onTick2(long time) {

		// Ticks that arrive while the player is not playing are ignored, so the countdown and
		// trackers freeze during pauses.
		if(!screen.getTellalinVideoView().isPlaying())
			return;

		int currentTime = getCurrentPosition2();
		final int totalTime = getDuration2();

		String tag = "tellalin_tag_skip_button";
		try {
			
			// The incentivised countdown runs only when the duration is known and the ad is not a
			// replay.
			if(totalTime > 0 && !campaign.muted && adConfig.incentivised) {
				
				if(canSkip()) {
					
					// Integer division rounds down. With a 5 s delay at 2300 ms this gives 2, so
					// the text reads "2 seconds". At 4200 ms it gives 0, so the skip button
					// already appears.
					int secondsLeft = (campaign.getDuration() * 1000 - currentTime) / 1000;
					boolean skippable = secondsLeft > 0;
					setTagVisibility("tellalin_tag_skip_text", skippable ? View.VISIBLE : View.GONE);
					setTagVisibility("tellalin_tag_incent_text", skippable ? View.GONE : View.VISIBLE);
					setTagVisibility("tellalin_tag_skip_button", skippable ? View.GONE : View.VISIBLE);
					
					if (skippable) {

						String msg = AppConfig.getInstance().prefs.getString("skip_confirm_timer_message", "");
						if (!AdSdkUtils.isNotEmpty(msg))
							msg = "You can skip ad in ## seconds";
						if (!AdSdkUtils.isNotEmpty(msg))
							msg = "You can skip video in ## seconds";
						if(msg.contains("##"))
							msg = msg.replace("##", String.valueOf(secondsLeft));
						setTagText("tellalin_tag_skip_text", msg);
					}
					else {
						
						// Seconds left until the reward: the download count minus the watched
						// seconds when a price is set (15 − 7 = 8), otherwise the time to the end
						// of the video. A negative value hides the incent text.
						int seconds;
						if (AdSdkUtils.isNotEmpty(campaign.getPrice()) && campaign.getDownloadCount() > 0)
							seconds = campaign.getDownloadCount() - currentTime / 1000;
						else
							seconds = (totalTime - currentTime) / 1000;
						
						if(seconds >= 0) {

							// on show incentivise message
							String msg = getRewardMessage();
							if(msg.contains("##"))
								msg = msg.replace("##", String.valueOf(seconds));

							setTagText("tellalin_tag_incent_text", msg);
							tag = "tellalin_tag_incent_text";
							setTagVisibility(tag, View.VISIBLE);
						}
						else {

							tag = "tellalin_tag_incent_text";
							setTagVisibility(tag, View.GONE);
						}
					}
				}
				// hide skip and skip text
				else {
					setTagVisibility("tellalin_tag_skip_text", View.GONE);
					setTagVisibility(tag, View.GONE);
				}
			}
			else {
				// Non-incentivised ads, replays and unknown durations show the skip button
				// immediately, with no countdown text.
				setTagVisibility("tellalin_tag_skip_text", View.GONE);
				setTagVisibility(tag, View.VISIBLE);
			}

			// The position goes to the progress bar as a decimal string, which setTagText parses
			// back to an int.
			setTagText("tellalin_tag_video_progress_bar", "" + currentTime);
			// Percentage watched; for example 7500 of 30000 ms gives 25. It is passed to
			// prefetchHtmlCard.
			int adPercent = (int)((currentTime / (float)totalTime) * 100);
			prefetchHtmlCard(context, adPercent);

			// check for quartile tracking and fire tracker
			trackQuartiles(currentTime, totalTime);

			// extra tracking events at specific time offset
			fireProgressTrackers(currentTime);

			ProgressTracker.track(context, currentTime, campaign);
		}
		catch(Throwable t) {
			Logger2.error("", t);
		}

		// inform the recognizer of video playback
		if(progressListener != null)
			progressListener.update(currentTime);
	}

	/**
	 * checks time offset tracking events and fires required trackers
	 * @param currentTime
	 */
	public final void fireProgressTrackers(int currentTime) {

		// Fires each progress tracker once, when the position in milliseconds reaches its offset.
		// Trackers with a null offset or an offset of -1000.0 are skipped, and the fired flag
		// stops repeats.
		if(campaign.muted)
			return;

		if(trackingEvents == null)
			return;

		List<Tracker> events = trackingEvents.get("progress");

		if(events == null || events.isEmpty())
			return;

		List<Tracker> trackers = new ArrayList<Tracker>();

		for(int i = 0; i < events.size(); i++) {

			final Tracker tracker = events.get(i);
			if(tracker != null && tracker.offset != null && tracker.offset != -1000.0D) {

				if(!tracker.fired && currentTime >= tracker.offset.intValue()) {

					trackingEvents.get("progress").get(i).fired = true;
					tracker.fired = true;
					trackers.add(tracker);
				}
			}
		}

		// Called even when no tracker became due, in which case the list is empty.
		fireTrackers(trackers);
	}

	/**
	 * fires quartile trackers based on playback position
	 */
	public final void trackQuartiles(int currentTime, int totalTime) {

		// first quartile
		if(quartileStep == 0 && totalTime > 0 && (currentTime >= ((double)totalTime * 0.25D))) {

			Logger2.info("Sending first quartile current time " + currentTime + " needed time " + (int)((double)totalTime * 0.25D));
			quartileStep = (byte)(quartileStep + (byte)1);
			trackEvent(OfferFilter.VIDEO_EVENT_FIRSTQUARTILE);
			OmSessionManager.getInstance().notifyVideoEvent(campaign, VideoAdEvent.AD_EVT_FIRST_QUARTILE, currentTime);
		}

		// mid point
		else if(quartileStep == 1 && totalTime > 0 && (currentTime >= ((double)totalTime * 0.5D))) {

			Logger2.info("Sending mid point current time " + currentTime + " needed time " + (int)((double)totalTime * 0.5D));
			quartileStep = (byte)(quartileStep + (byte)1);
			trackEvent(OfferFilter.VIDEO_EVENT_MIDPOINT);
			OmSessionManager.getInstance().notifyVideoEvent(campaign, VideoAdEvent.AD_EVT_MID_POINT, currentTime);
		}
		// third quartile
		else if(quartileStep == 2 && totalTime > 0 && (currentTime >= ((double)totalTime * 0.75D))) {

			Logger2.info("Sending third quartile current time " + currentTime + " needed time " + (int)((double)totalTime * 0.75D));
			quartileStep = (byte)(quartileStep + (byte)1);
			trackEvent(OfferFilter.VIDEO_EVENT_THIRDQUARTILE);
			OmSessionManager.getInstance().notifyVideoEvent(campaign, VideoAdEvent.AD_EVT_THIRD_QUARTILE, currentTime);
		}
	}

	/**
	 * attach callbacks to the video view on ad loaded
	 */
	public void attachVideoView() {

		// The video view is its own prepared, info, completion and error listener, and reaches
		// back to this presenter through its presenter field.
		TellalinVideoView videoView = screen.getTellalinVideoView();
		videoView.presenter = this;
		videoView.setOnPreparedListener(videoView);
		videoView.setOnInfoListener(videoView);
		videoView.setOnCompletionListener(videoView);
		videoView.setOnErrorListener(videoView);

		// read the initial volume once
		if(videoView.audioManager == null) {
			videoView.audioManager = (AudioManager) videoView.getContext().getSystemService(Context.AUDIO_SERVICE);
			videoView.savedVolume = videoView.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			videoView.muted = videoView.savedVolume != 0;
			((VideoAdPresenter) videoView.presenter).setMuted(videoView.muted);
		}

		// A handler on the main looper delivers the volume observer's callbacks on the UI thread.
		videoView.settingsObserver = new VolumeObserver(new Handler(Looper.getMainLooper()), new VideoViewHolder(videoView));
		screen.setPresenter(this);
	}

	/**
	 * stops playback and releases the player; used when a non-native ad completes
	 */
	public void stopVideo() {
		// Stops playback on the video view; nothing else is reset here.
		screen.getTellalinVideoView().stopPlayback();
	}

	/**
	 * pause media playback
	 */
	public void pauseVideo() {

		// The pause is applied, and the pause tracker fired, only while the video plays or the
		// state says PLAY, so repeated pause calls do not fire it again.
		if(campaign == null)
			return;

		if(screen != null) {

			if(screen.getTellalinVideoView().isPlaying() || playerState == VideoPlayerState.VIDEO_PLAYER_PLAY) {

				screen.getTellalinVideoView().setVideoPlayerState(VideoPlayerState.VIDEO_PLAYER_PAUSE);
				trackEvent(OfferFilter.VIDEO_EVENT_PAUSE);
			}
		}
	}

	/**
	 * stops the timer when the media player pauses the ad
	 */
	public void onPaused() {

		// Reports the pause to the measurement session, switches the native play button to icon 2,
		// and stops the card timer so no ticks run while paused.
		OmSessionManager.getInstance().notifyVideoEvent(campaign, VideoAdEvent.AD_EVT_PAUSED, getCurrentPosition2());
		
		if(AdDisplayType.NATIVE == adConfig.displayType) 
			screen.getScreenLayout().getOSPlayButton().updateIcon(2);

		stopTimer();
	}

	/**
	 * resumeVideo Video
	 */
	public void resumeVideo(boolean user) {

		//If feedback is open do not do anything
		if(screen.getTellalinFeedbackLayout() != null)
			if(screen.getTellalinFeedbackLayout().isPopupVisible())
				return;

		// don't resume video if user is taking any action
		if(progressListener != null)
			if(progressListener.activeGesture != null)
				return;

		// dialog is visible
		if(skipDialog != null && skipDialog.isShowing())
			return;
		
		// not allowed
		if(!canResume) 
			return;

		// A user-initiated resume below API 30 toggles play and pause; every other case forces the
		// PLAY state.
		if(Build.VERSION.SDK_INT < 30 && user)
				screen.getTellalinVideoView().togglePlayPause();
		else
			screen.getTellalinVideoView().setVideoPlayerState(VideoPlayerState.VIDEO_PLAYER_PLAY);

		if(!isCached && screen.getTellalinVideoView().isPlaying())
			setTagVisibility("tellalin_tag_buffer_progress_bar", View.GONE);

	}

	/**
	 * on video resume
	 */
	public void onVideoResumed() {

		try {
			
			// Nothing is done while getDuration2 returns -1. Any failure switches the hosting
			// activity to the end card.
			if(getDuration2() != -1) {
				
				Logger2.info("onVideoResume");
				onPlaybackResumed();

				if(!isCached)
					setTagVisibility("tellalin_tag_buffer_progress_bar", View.GONE);
				
				if(AdDisplayType.NATIVE == adConfig.displayType) 
					// show pause
					screen.getScreenLayout().getOSPlayButton().updateIcon(1);
			}
		}
		catch(Throwable t) {
			Logger2.error("", t);
			((TellalinAdActivity)context).showAd(AdType.AD_TYPE_END_CARD, false);
		}	
	}

	public void restartVideo() {

		// Native replay in place: the orientation listener is re-enabled because closeAd disables
		// it.
		if(orientationListener != null)
			orientationListener.enable();
		setTagVisibility("tellalin_tag_replay_image_view", View.GONE);
		if(AdDisplayType.NATIVE != adConfig.displayType) {

			if(AdSdkUtils.isNotEmpty(campaign.getCtaText()))
				setTagVisibility("tellalin_tag_clickthrough_button", View.VISIBLE);
		}

		if(adNetworkInfo.isActive() && AdSdkUtils.isNotEmpty(AppConfig.getInstance().getBrandingUrl()))
			setTagVisibility("tellalin_tag_branding_button", View.VISIBLE);
		else
			setTagVisibility("tellalin_tag_branding_button", View.GONE);

		setTagVisibility("tellalin_tag_video_progress_bar", View.VISIBLE);
		screen.getScreenLayout().getTellalinVideoProgressBar().setProgress(0);

		screen.getScreenLayout().setBackgroundColor(Color.TRANSPARENT);

		if(isFeedbackEnabled() && AdDisplayType.NATIVE != adConfig.displayType)
			setTagVisibility("tellalin_tag_trigger_info_button", View.VISIBLE);
		else 
			setTagVisibility("tellalin_tag_trigger_info_button", View.GONE);

		if(!isCached)
			setTagVisibility("tellalin_tag_buffer_progress_bar", View.VISIBLE);

		screen.getScreenLayout().getOSPlayButton().updateIcon(1);

		// Quartiles restart from zero, but trackEvent returns early once muted is set below, so
		// the replay fires no quartile trackers.
		quartileStep = 0;
		fireReplayTrackers();

		// From here trackEvent and fireProgressTrackers do nothing, and skipAd and onHide2 close
		// at once.
		campaign.muted = true;

		// reset playback state and resume the video view
		TellalinVideoView videoView = screen.getTellalinVideoView();
		VideoAdPresenter presenter = videoView.presenter;
		presenter.closeRequested = false;
		presenter.rewarded = false;
		presenter.wasGratified = false;
		presenter.stallCount = 0;
		presenter.playerState = VideoPlayerState.VIDEO_PLAYER_NONE;
		videoView.resume();
	}

	/**
	 * updates the audio button and tracks mute / unmute
	 * @param audioOn
	 */
	public void setMuted(boolean audioOn) {

		// The button always mirrors the state. Trackers and the volume event are sent only once a
		// media player is held.
		screen.getScreenLayout().getTellalinAudioStateButton().setChecked(audioOn);

		if(mediaPlayer == null)
			return;

		trackEvent(audioOn ? OfferFilter.VIDEO_EVENT_UNMUTE : OfferFilter.VIDEO_EVENT_MUTE);
		OmSessionManager.getInstance().notifyVolumeChange(campaign, audioOn);
	}

	public void showPlayState(int state) {

		// The state is passed as text, and setTagText parses it back to set the play button icon.
		setTagText("tellalin_tag_os_play_image", Integer.toString(state));
	}

	/**
	 * restarts timer and controls once playback resumes
	 */
	public final void onPlaybackResumed() {

		final int currentTime = getCurrentPosition2();

		OmSessionManager.getInstance().notifyVideoEvent(campaign, VideoAdEvent.AD_EVT_PLAYING, currentTime);

		// The timer runs for the remaining time, for example 30000 − 12000 = 18000 ms.
		startTimer(getDuration2() - currentTime, 3);

		// show_mute: -1 hides the mute button, 0 or 1 shows it, and any other value leaves its
		// visibility unchanged.
		int showMute = AppConfig.getInstance().prefs.getInt("show_mute", 0);
		if(showMute == -1) 
			setTagVisibility("tellalin_tag_mute_button", View.GONE);
		else {
			if(showMute == 0 || showMute == 1) 
				setTagVisibility("tellalin_tag_mute_button", View.VISIBLE);
		}

		if(AdDisplayType.NATIVE == adConfig.displayType) 
			setTagVisibility("tellalin_tag_os_play_image", View.VISIBLE);
		
		if(AdDisplayType.NATIVE == adConfig.displayType) 
			// show pause
			screen.getScreenLayout().getOSPlayButton().updateIcon(1);

		// The player's mute state is synced from the audio button, where checked means audio on.
		screen.getTellalinVideoView().setMuted(screen.getScreenLayout().getTellalinAudioStateButton().isChecked());
	} 

	/**
	 * returns current position of the MediaPlayer
	 * @return
	 */
	public int getCurrentPosition2() {
		return screen.getTellalinVideoView().getCurrentPosition();
	}

	/**
	 * returns duration of the MediaPlayer
	 * @return
	 */
	public int getDuration2() {
		return screen.getTellalinVideoView().getDuration();
	}

	public int getAdState() {
		// Returns 0 before createView, so no state comparison against 1 or 3 matches then.
		return screen != null?adState:0;
	}
	
	public void closeAd(boolean failed, boolean isSkipped)
    {
		boolean wasPlaying = false;
		
		if(campaign == null) {
			
			Logger2.warn("this is weird");
			callback.onClose(failed, isSkipped);
		}
		else {

			// The measurement session, timer and orientation listener are stopped before anything
			// else, so no tick or rotation update runs during teardown.
			OmSessionManager.getInstance().destroySession(campaign, 3);
			stopTimer();
			if(orientationListener != null)
				orientationListener.disable();
			
			if(AdDisplayType.NATIVE != adConfig.displayType) 
				hideFeedback();

			// release companion web views
			Campaign mediaFileHolder = campaign;
			if(mediaFileHolder != null && mediaFileHolder.getMediaFiles().size() > 0) {

				// Each companion web view is detached from its parent and destroyed, and its
				// reference cleared, so closed ads do not keep web views alive.
				for(Companion companion: campaign.getMediaFiles()) {

					TellalinWebView webView = companion.view;
					if(webView != null) {

						if(webView.getParent() != null &&  (webView.getParent() instanceof ViewGroup))
							((ViewGroup)webView.getParent()).removeView(webView);

						webView.destroyWebView();
						companion.view = null;
					}
				}
			}


			// For an inactive network, the local video file is deleted unless another offer shares
			// it.
			if(!adNetworkInfo.isActive()) {

				try {

					// on ad close delete local video
					if(!AdSdkUtils.hasDuplicateOffer(campaign, adNetworkInfo))
						AdUtils.deleteFile(campaign.resolveTemplate(context, adNetworkInfo.name));
				
				}	catch(Throwable t) {

					Logger2.error("Close Failed Non Tellalin", t);
				}
			}
			else {
				
				// A partial reward can be earned by watching for the download count in seconds.
				// For example, with a count of 10 a position of 10500 ms gives 10 ≥ 10, so
				// gratifyUser runs.
				if(!campaign.isClickable() && AdSdkUtils.isNotEmpty(campaign.getPrice()) && campaign.getDownloadCount() > 0) {
					
					int currentTime = getCurrentPosition2();
					if(currentTime / 1000 >= campaign.getDownloadCount()) {
						
						Logger2.info(StringBuilderFactory.create("Gratify user for watching only ").append(campaign.getDownloadCount()).toString());
						gratifyUser();
					}
					//User has not seen video for or time lesser than campaign download count.
					else 
					{
						Logger2.info(StringBuilderFactory.create("Not Gratifying. User watched ").append(getCurrentPosition2()).append(" seconds out of ").append(campaign.getDownloadCount()).toString());
					}
				}
			}
			
		
			if(eventLog.length() > 0) {

				String eventLogStr = eventLog.toString();
				// The trailing comma is removed before storing, so "a,b," is stored as "a,b".
				eventLogStr = eventLogStr.substring(0,eventLogStr.length()-1);
				campaign.setBaseUrl(eventLogStr);
			}
			
			// The close tracker fires before the listener is notified, so the event log is
			// substituted while the campaign state is intact.
			if(AdDisplayType.NATIVE != adConfig.displayType) 
				trackEvent(OfferFilter.VIDEO_EVENT_CLOSE);

			callback.onClose(failed, isSkipped);
			wasPlaying = true;
		}
		
		if(wasPlaying) {

			if(eventLog.length() > 0) {

				String eventLogStr = eventLog.toString();
				eventLogStr = eventLogStr.substring(0,eventLogStr.length()-1);
				campaign.setBaseUrl(eventLogStr);
			}
		}
		Logger2.info("Video Closed");
	}

	public void onVideoError(String errMsg)
	{
		// The view is suspended and the timer stopped before reporting, so no further ticks run
		// against a failed player.
		screen.getTellalinVideoView().suspend();

		stopTimer();

		if(!isCached) {
			
			Logger2.info("Error. Hide Buffering Dialog.");
			setTagVisibility("tellalin_tag_buffer_progress_bar", View.GONE);
		}

		if (campaign != null)
		{
			// Tracking runs on a background thread, and the error handling is posted to the UI
			// thread, so context must be an Activity.
			AdSdkUtils.runInBackground(new DelayedTrackingTask(VideoAdPresenter.this));

			((Activity)context).runOnUiThread(new PlayErrorTask(VideoAdPresenter.this));
		}
	}

	/**
	 * shows controls, action views and companion, starts playback and marks the offer as used
	 */
	@Override
	public void showContent() {

		// The play-button-click tracker fires only when playClicked is false.
		if(!playClicked)
			trackEvent(OfferFilter.VIDEO_EVENT_PLAY_BUTTON_CLICK);

		try {

			if(campaign == null) {

				onVideoError("adCampaign is null");
				return;
			}

			showControlViews();
			addActionViews();

			/* display companion web view */
			if(AdSdkUtils.isNotEmpty(campaign.getDescription()) && campaign.getAspectRatio() > 0.0F) {
				showCompanionView(campaign.getDescription(), campaign.getClickUrl());
			}

			// Native display does not start on its own; playback begins through the play control.
			if(adConfig.displayType != AdDisplayType.NATIVE)
				startVideo();

			if(adNetworkInfo.isActive()) {
				AdSdkUtils.runInBackground(new Runnable() {

					@Override
					public void run() {
						
						// For an active network, the current time is stored as the offer's use
						// date on a background thread. The row is matched by the trimmed title
						// URL, and the database is closed in finally even when the update fails.
						OfferDatabase offerDatabase = new OfferDatabase(context);
						try {
							offerDatabase.open();
							offerDatabase.update("tbl_offer", new String[]{"use_date"},
									new String[]{Long.toString(System.currentTimeMillis())}, "url=?",
									new String[]{campaign.getTitle().trim()});
						}
						catch(Exception e) {
							Logger2.error("failed to update offer table", e);
						}
						finally {
							offerDatabase.database.close();
						}
					}
				});	
			}
		}
		catch(Throwable t) {

			// Any failure fires the file-error tracker, hides the spinner for streamed ads, and
			// closes the card with failed=false.
			Logger2.error("getVideoURL Failed !", t);
			trackEvent(OfferFilter.VIDEO_EVENT_FILE_ERROR);

			if(!isCached) {
				
				Logger2.info("Error. Hide Buffering Dialog.");
				setTagVisibility("tellalin_tag_buffer_progress_bar", View.GONE);
			}

			closeAd(false, false);
		}
	}


	/**
	 * Add the action views as web views
	 */
	public final void addActionViews()
	{

		if (campaign.getMediaFiles() != null && campaign.getMediaFiles().size() >= 1)
		{
			// A non-empty action container is taken to mean the action views were already added,
			// so a repeated call does nothing.
			if(screen.getScreenLayout().getTellalinVideoAction().getChildCount() > 0)
				return;

			RelativeLayout.LayoutParams params;
			RelativeLayout layout;
			for (Companion companion: campaign.getMediaFiles())
			{
				layout = new RelativeLayout(context);
				TellalinWebView webView = new TellalinWebView(context);
				webView.setWebViewClient(new WebViewClient());
				layout.addView(webView);

				// An explicit width and height are pixel sizes. Left or top pin to 0, Right or
				// bottom use parent alignment, a number sets an absolute offset, and an empty
				// value means 0.
				if( AdSdkUtils.isNotEmpty(companion.height) &&
						AdSdkUtils.isNotEmpty(companion.width))
				{
					try
					{
						int width = Integer.parseInt(companion.width);
						int height = Integer.parseInt(companion.height);
						params = new RelativeLayout.LayoutParams(width, height);
						layout.setLayoutParams(params);

						if("Left".equalsIgnoreCase(companion.horizontalPosition))
						{
							layout.setX(0);	
						} else if ("Right".equalsIgnoreCase(companion.horizontalPosition))
						{
							params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						} else if (AdSdkUtils.isNotEmpty(companion.horizontalPosition))
						{
							layout.setX(Integer.parseInt(companion.horizontalPosition));
						} else	
							layout.setX(0);

						if("top".equalsIgnoreCase(companion.verticalPosition))
						{
							layout.setY(0);	
						} else if ("bottom".equalsIgnoreCase(companion.verticalPosition))
						{
							params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						} else if (AdSdkUtils.isNotEmpty(companion.verticalPosition))
						{
							layout.setY(Integer.parseInt(companion.verticalPosition));
						} else 	
							layout.setY(0);

					}
					catch(Throwable t)
					{
						Logger2.error(StringBuilderFactory.create("Could not parse icon width: ").append(companion.width).append(" height : ").append(companion.height).toString(), t);
						// A non-numeric size or offset clears width and height, so the companion
						// falls back to icon sizing and later goes into the action container
						// instead of the screen layout.
						companion.width = "";
						companion.height = "";
						applyIconLayout(layout);
					}
				} else
					applyIconLayout(layout);

				// Companions without a URL are skipped, and the layout and web view built for them
				// are discarded.
				if (!AdSdkUtils.isNotEmpty(companion.url))
				{
					Logger2.warn("Action url is wrong");
					continue;
				}

				if(!AdSdkUtils.isNotEmpty(companion.url))
					continue;

				// HTML resources whose content is not a valid URL are loaded inline; everything
				// else is loaded as a URL.
				if(companion.resourceType.contains("html") && !URLUtil.isValidUrl(companion.url))
					webView.loadDataWithBaseURL(null, companion.url, "text/html", "UTF-8", null);
				else
					webView.loadUrl(companion.url);

				// Kept on the companion so closeAd can detach and destroy the web view.
				companion.view = webView;

				// Sized companions sit directly on the screen layout at their position; the rest
				// stack in the action container.
				if(AdSdkUtils.isNotEmpty(companion.height) 
						&& AdSdkUtils.isNotEmpty(companion.width)) {

					screen.getScreenLayout().addView(layout);
				}
				else {

					screen.getScreenLayout().getTellalinVideoAction().addView(layout);
				}

				webView.setOnTouchListener(new ClickActionTouchListener(VideoAdPresenter.this, companion));
			}
		}
	}

	/**
	 * Applies the layout params for action icons.
	 * @param layout
	 */
	public final void applyIconLayout(RelativeLayout layout) 
	{
		// Icons are 30 dp square on phones and 48 dp on other devices, with 5 dp side margins and
		// a 2 dp bottom margin.
		LinearLayout.LayoutParams layoutParams;
		String devicetype = DeviceInfo.getDeviceType(context.getApplicationContext());

		if(devicetype.equalsIgnoreCase("PHONE"))
			layoutParams = new LinearLayout.LayoutParams(
					AdSdkUtils.dpToPx(context, 30), AdSdkUtils.dpToPx(context, 30));
		else
			layoutParams = new LinearLayout.LayoutParams(
					AdSdkUtils.dpToPx(context, 48), AdSdkUtils.dpToPx(context, 48));

		layoutParams.setMargins(AdSdkUtils
				.dpToPx(context, 5), 0, AdSdkUtils.dpToPx(context, 5), AdSdkUtils
				.dpToPx(context, 2));
		layout.setLayoutParams(layoutParams);
	}

	public final String getRewardMessage() {
		
		String rewardMsg = "";
		// The price text is used as the message only when a download count is set; otherwise the
		// incent_message preference or the built-in default applies. Callers replace "##" with the
		// seconds left.
		if (campaign.getDownloadCount() > 0)
			rewardMsg = campaign.getPrice();
		
		if(!AdSdkUtils.isNotEmpty(rewardMsg)) {
			rewardMsg = AppConfig.getInstance().prefs.getString("incent_message", "");
		}

		if (!AdSdkUtils.isNotEmpty(rewardMsg))
			rewardMsg = "## seconds for your reward !";
		if (!AdSdkUtils.isNotEmpty(rewardMsg))
			rewardMsg = "## seconds for your reward !";
		return rewardMsg;
	}
	
	public final void appendEvent(String event) {
		
		StringBuilder builder = eventLog;
		
		// The new event is compared with the single character before the trailing comma. It is
		// dropped only when it equals that character; for example, with the log "a,b," the event
		// "b" is skipped, and any longer event is always appended.
		if(builder.length() > 0) {
			char lastChar = builder.charAt(builder.length() - 1);
			if(lastChar == ',') {
				String lastEvent = builder.substring(builder.length() - 2, builder.length() - 1);
				if(event.equals(lastEvent)) 
					return;
			}
		}
		
		
		builder.append(event).append(",");
	}
}
