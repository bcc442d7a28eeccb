/*
 * Wraps the platform VideoView for a video ad and forwards the media player's prepared, info,
 * buffering, completion and error callbacks to the presenter. The presenter then shows or hides
 * tagged views, runs the countdown timer and sends tracking and Open Measurement events. Playback
 * state lives on the presenter: the saved position, the play/pause state and the close, reward and
 * gratification flags. Start, pause, resume and the toggle all read and write that state, so they
 * agree with each other. The presenter must be set before most callback and control methods run,
 * because they dereference it without a null check. Sound changes go through setMuted and are
 * undone in suspend.
 */
package app.video;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.VideoView;

import ad.campaign.Campaign;
import ad.cards.VideoAdPresenter;
import ad.view.VideoLayout;
import ad.cards.VideoAdPresenter;
import app.audio.SessionCallback;
import app.audio.VolumeObserver;
import app.cylalix.OmVerificationScript;
import app.tasks.NielsenTagTask;
import ads.omid.OmSessionManager;
import ads.omid.VideoAdEvent;
import com.iab.omid.library.pokkt.adsession.FriendlyObstructionPurpose;
import app.config.AppConfig;
import display.AdDisplayType;
import logging.Logger2;
import ad.model.VideoPlayerState;
import events.OfferFilter;
import playback.PlayerHolder;
import sensor.position.DevicePositionListener;
import sensor.position.SensorCallbacks;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class TellalinVideoView extends VideoView implements MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * Holds the playback state (saved position, player state, flags) and the current MediaPlayer;
     * set through setPresenter.
     */
    public VideoAdPresenter videoPresenter;
    /**
     * Content observer registered on system settings in resume and unregistered in pause.
     */
    public VolumeObserver settingsObserver;
    /**
     * Stream volume written back to the music stream (3) when sound is turned on and in suspend.
     */
    public int savedVolume;
    public AudioManager audioManager;
    /**
     * Read by the callbacks for tagged views, the timer, tracking and Open Measurement events.
     */
    public VideoAdPresenter presenter;
    /**
     * Stores the last setMuted argument, so true means full volume; resume reapplies it.
     */
    public boolean muted = false;

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

        videoPresenter.mediaPlayer = (mediaPlayer);
        VideoAdPresenter adPresenter = (VideoAdPresenter) this.presenter;
        if (percent < 100) {
            // Download progress alone is not a stall; only react when playback should run but does not.
            if (videoPresenter.playerState == VideoPlayerState.VIDEO_PLAYER_PLAY && !mediaPlayer.isPlaying()) {
                Logger2.info("Buffering Started");
                OmSessionManager.getInstance().notifyPlayerEvent(adPresenter.campaign, "bufferStart");
                adPresenter.setTagVisibility("tellalin_tag_buffer_progress_bar", View.VISIBLE);
                adPresenter.stopTimer();
            }
        } else if (percent == 100) {
            Logger2.info("Buffering End");
            OmSessionManager.getInstance().notifyPlayerEvent(adPresenter.campaign, "bufferFinish");
            adPresenter.setTagVisibility("tellalin_tag_buffer_progress_bar", View.GONE);
            adPresenter.setTagVisibility("tellalin_tag_video_progress_bar", View.VISIBLE);
            if (AdDisplayType.NATIVE != adPresenter.adConfig.displayType || adPresenter.getAdState() == 1) {
                adPresenter.startTimer(adPresenter.remainingMillis = adPresenter.getDuration2() - adPresenter.getCurrentPosition2(), 3);
            }
        }
    }

    /**
     * Marks the ad as closing and saves the end position. It then either closes straight away
     * after an error or runs the normal completion path.
     */
    public void onCompletion(MediaPlayer mediaPlayer) {

        videoPresenter.closeRequested = true;
        videoPresenter.stallCount = getCurrentPosition();
        VideoAdPresenter adPresenter = (VideoAdPresenter) this.presenter;
        // playClicked is set by onError, whose false return makes the platform call this method,
        // so a failed video closes without completion tracking.
        if (adPresenter.playClicked)
        {
            adPresenter.closeAd(false, false);
        }
        else
        {
            OmSessionManager.getInstance().notifyVideoEvent(adPresenter.campaign, VideoAdEvent.AD_EVT_COMPLETE, adPresenter.getDuration2());
            AdDisplayType nativeType = AdDisplayType.NATIVE;
            // Non-native ads stop and suspend the player here; native ads keep it because they are
            // closed below.
            if (nativeType != adPresenter.adConfig.displayType) {
                adPresenter.stopVideo();
                adPresenter.screen.getTellalinVideoView().suspend();
            }
            adPresenter.stopTimer();
            adPresenter.trackEvent(OfferFilter.VIDEO_EVENT_COMPLETE);
            if (nativeType != adPresenter.adConfig.displayType) {
                // In replay mode the end card shows only the replay and skip controls; in any
                // other mode the ad closes.
                if (adPresenter.campaign.getReplayMode() == Campaign.ReplayMode.REPLAY_MODE_VIDEO) {
                    adPresenter.setTagVisibility("tellalin_tag_replay_image_view", View.VISIBLE);
                    adPresenter.setTagVisibility("tellalin_tag_skip_button", View.VISIBLE);
                    if (adPresenter.campaign.isPlayable()) {
                        adPresenter.screen.getScreenLayout().getImgIcon360().setVisibility(View.GONE);
                    }
                    adPresenter.setTagVisibility("tellalin_tag_mute_button", View.GONE);
                    adPresenter.setTagVisibility("tellalin_tag_trigger_info_button", View.GONE);
                    adPresenter.setTagVisibility("tellalin_tag_skip_text", View.GONE);
                    adPresenter.setTagVisibility("tellalin_tag_clickthrough_button", View.GONE);
                    adPresenter.setTagVisibility("tellalin_tag_incent_text", View.GONE);
                    adPresenter.setTagVisibility("tellalin_tag_extra_actions", View.GONE);
                    adPresenter.setTagVisibility("tellalin_tag_video_progress_bar", View.GONE);
                } else {
                    adPresenter.closeAd(false, true);
                }
            }
            // Native ads always close after completion, whatever the replay mode.
            if (nativeType == adPresenter.adConfig.displayType) {
                adPresenter.closeAd(false, true);
            }
        }
    }

    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

        videoPresenter.playClicked = true;
        VideoAdPresenter player = this.presenter;
        // Diagnostic text handed to the presenter's error handler.
        String str = "MediaPlayer = " + mediaPlayer + "what = " + what + "extra = " + extra;
        ((VideoAdPresenter) player).onVideoError(str);
        // False lets the platform go on to call onCompletion, which sees playClicked and closes
        // the ad.
        return false;
    }

    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {

        videoPresenter.mediaPlayer = mediaPlayer;
        VideoAdPresenter adPresenter = (VideoAdPresenter) this.presenter;
        // Platform stall codes take the same paths as the buffering-percent callback; other codes
        // are ignored.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            Logger2.info("Buffering Started");
            OmSessionManager.getInstance().notifyPlayerEvent(adPresenter.campaign, "bufferStart");
            adPresenter.setTagVisibility("tellalin_tag_buffer_progress_bar", View.VISIBLE);
            adPresenter.stopTimer();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            Logger2.info("Buffering End");
            OmSessionManager.getInstance().notifyPlayerEvent(adPresenter.campaign, "bufferFinish");
            adPresenter.setTagVisibility("tellalin_tag_buffer_progress_bar", View.GONE);
            adPresenter.setTagVisibility("tellalin_tag_video_progress_bar", View.VISIBLE);
            if (AdDisplayType.NATIVE != adPresenter.adConfig.displayType || adPresenter.getAdState() == 1) {
                adPresenter.startTimer(adPresenter.remainingMillis = adPresenter.getDuration2() - adPresenter.getCurrentPosition2(), 3);
            }
        }
        // Returning false reports the info as not handled.
        return false;
    }

    /**
     * Runs on every preparation, including after a resume. The presenter's completed flag (set once prepared) limits the impression
     * and audio setup to the first run.
     */
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Keeps the presenter's player reference current; setMuted adjusts volume through it.
        videoPresenter.mediaPlayer = mediaPlayer;
        VideoAdPresenter adPresenter = (VideoAdPresenter) this.presenter;
        VideoAdEvent startEvent = VideoAdEvent.AD_EVT_START;
        OmSessionManager sessionManager = OmSessionManager.getInstance();
        Campaign campaign = adPresenter.campaign;
        VideoLayout adLayout = adPresenter.screen;
        int duration = mediaPlayer.getDuration();
        // Open Measurement events go out only for a valid session that exists. The native session
        // setup also needs the SDK to be available and the session to be enabled.
        if (!sessionManager.isSessionInvalid(campaign)) {
            app.cylalix.OmSessionManager session = sessionManager.getSession(campaign);
            if (session != null) {
                TellalinVideoView tellalinVideoView = adLayout.getTellalinVideoView();
                List<OmVerificationScript> scripts = campaign.getEvents();
                HashMap<View, FriendlyObstructionPurpose> subViews = adLayout.getSubViews();
                if (app.cylalix.OmSessionManager.isOmAvailable() && session.enabled) {
                    session.setUpNativeSession(tellalinVideoView, scripts, subViews, true);
                }
                sessionManager.notifyPlayerEvent(campaign, "loaded");
                sessionManager.notifyVideoEvent(campaign, startEvent, duration);
                sessionManager.notifyPlayerEvent(campaign, "playerStateChange");
            }
        }
        // Float division: 1920 by 1080 gives about 1.78, and a zero height yields infinity or NaN
        // rather than an exception.
        adPresenter.screen.aspectRatio = (float) mediaPlayer.getVideoWidth() / mediaPlayer.getVideoHeight();
        // When both the sensor target and the shared position listener exist, the listener is
        // pointed at this ad's target and records the current display rotation.
        SensorCallbacks positionTarget = adPresenter.listener;
        if (positionTarget != null) {
            SessionCallback callback = DevicePositionListener.instance;
            if (callback != null) {
                DevicePositionListener listener = (DevicePositionListener) callback;
                listener.target = positionTarget;
                listener.axisMode = listener.getDisplayRotation();
            }
        }
        AdDisplayType nativeType = AdDisplayType.NATIVE;
        // First preparation only: fire tracking events and set up the audio and mute controls
        if (!adPresenter.completed) {
            adPresenter.trackEvent(OfferFilter.VIDEO_EVENT_IMPRESSION);
            adPresenter.trackEvent(OfferFilter.VIDEO_EVENT_START);
            adPresenter.trackEvent(OfferFilter.VIDEO_EVENT_LOADED);
            adPresenter.trackEvent(OfferFilter.VIDEO_EVENT_CREATIVE_VIEW);
            adPresenter.trackEvent(OfferFilter.VIDEO_EVENT_PUBLISHER_VIEWABLE_IMPRESSION);
            adPresenter.trackEvent(OfferFilter.VIDEO_EVENT_VENDOR_VIEWABLE_IMPRESSION);
            Campaign currentCampaign = adPresenter.campaign;
            // The third-party tag and impression go out only while the replay flag muted is false;
            // a replay sets it.
            if (!currentCampaign.muted) {
                if (currentCampaign.getExtras() != null) {
                    new NielsenTagTask(adPresenter.context.getApplicationContext(), adPresenter.campaign.getExtras()).start();
                }
                adPresenter.callback.onCardReady();
                OmSessionManager.getInstance().notifyVideoEvent(adPresenter.campaign, startEvent, adPresenter.getCurrentPosition2());
            }
            // Native ads start with sound on or off from the audio setting's clicked flag. Every
            // other type starts with sound on, since setMuted(true) sets full volume.
            if (nativeType == adPresenter.adConfig.displayType) {
                adPresenter.screen.getScreenLayout().getTellalinAudioStateButton().setChecked(!adPresenter.adConfig.audioSettings.clicked);
                adPresenter.screen.getTellalinVideoView().setMuted(!adPresenter.adConfig.audioSettings.clicked);
            } else {
                CompoundButton tellalinAudioStateButton = adPresenter.screen.getScreenLayout().getTellalinAudioStateButton();
                tellalinAudioStateButton.setChecked(true);
                TellalinVideoView tellalinVideoView = adPresenter.screen.getTellalinVideoView();
                tellalinVideoView.setMuted(true);
            }
            // -1 hides the mute button, 0 and 1 show it
            int showMute = AppConfig.getInstance().prefs.getInt("show_mute", 0);
            if (showMute != -1) {
                if (showMute != 0) {
                    if (showMute == 1) {
                        adPresenter.setTagVisibility("tellalin_tag_mute_button", View.VISIBLE);
                    }
                } else {
                    adPresenter.setTagVisibility("tellalin_tag_mute_button", View.VISIBLE);
                }
            } else {
                adPresenter.setTagVisibility("tellalin_tag_mute_button", View.GONE);
            }
            // Native ads show a play overlay; other types hide it.
            if (nativeType == adPresenter.adConfig.displayType) {
                adPresenter.setTagVisibility("tellalin_tag_os_play_image", View.VISIBLE);
            } else {
                adPresenter.setTagVisibility("tellalin_tag_os_play_image", View.GONE);
            }
        }
        // Playback resumes unless gratification was already recorded or a native ad is closing. A
        // gratified native ad shows the play overlay instead.
        if (!adPresenter.wasGratified) {
            if (nativeType != adPresenter.adConfig.displayType || !adPresenter.closeRequested) {
                adPresenter.onPlaybackResumed();
            }
        } else if (nativeType == adPresenter.adConfig.displayType) {
            adPresenter.setTagVisibility("tellalin_tag_os_play_image", View.VISIBLE);
        }
        // The buffering spinner is swapped for the progress bar only when isCached is false, and
        // not for a closing native ad.
        if (!adPresenter.isCached) {
            Logger2.info("Prepared. Hide Buffering Dialog.");
            if (nativeType != adPresenter.adConfig.displayType || !adPresenter.closeRequested) {
                adPresenter.setTagVisibility("tellalin_tag_buffer_progress_bar", View.GONE);
                adPresenter.setTagVisibility("tellalin_tag_video_progress_bar", View.VISIBLE);
            }
        }
        adPresenter.completed = true;
        // The progress bar's maximum uses the presenter's duration, matching the position values
        // it reports.
        adPresenter.screen.getScreenLayout().getTellalinVideoProgressBar().setMax(adPresenter.getDuration2());
        PlayerHolder playerHolder = adPresenter.playerHolder;
        if (playerHolder != null) {
            // A weak reference lets the holder reach the player without keeping it alive after
            // release.
            playerHolder.playerRef = new WeakReference<>(mediaPlayer);
            playerHolder.ready = true;
        }
        // The constructor paints the view black; clearing it once prepared lets the video surface
        // underneath show through.
        setBackgroundColor(android.graphics.Color.TRANSPARENT);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {

        // Focus gain resumes and focus loss pauses; without a presenter nothing happens.
        if (videoPresenter != null) {
            if (hasWindowFocus) {
                videoPresenter.resumeVideo(true);
            } else {
                videoPresenter.pauseVideo();

            }
        }
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
    }

    @Override
    public void start() {

        // No playback once the reward is granted or gratification is recorded.
        if (videoPresenter.rewarded || videoPresenter.wasGratified)
            return;
        // An off-screen view starts only for a non-native ad that has never started, so later
        // starts wait until it is visible.
        if (!isViewVisible() && (videoPresenter == null || AdDisplayType.NATIVE == videoPresenter.adConfig.displayType || videoPresenter.videoStarted)) return;

        Logger2.info("TellalinVideoView:start : " + "playerPosition " + videoPresenter.stallCount);
        try {
            // stallCount holds the saved position in ms. A failed seek is logged and playback
            // continues from the current position.
            if (videoPresenter.stallCount > 0) {
                seekTo(videoPresenter.stallCount);
            }
        } catch (Throwable e) {
            Logger2.error("Could not seek player");
        }
        // After the platform start, closing is cleared and videoStarted is set, so later
        // off-screen starts are refused.
        super.start();
        videoPresenter.closeRequested = false;
        videoPresenter.videoStarted = true;
        // The resume callback fires only when coming from pause or no state, so a repeated start
        // while in PLAY does not report it again.
        if (videoPresenter.playerState == VideoPlayerState.VIDEO_PLAYER_PAUSE || videoPresenter.playerState == VideoPlayerState.VIDEO_PLAYER_NONE) {
            ((VideoAdPresenter) presenter).onVideoResumed();
        }
        videoPresenter.playerState = VideoPlayerState.VIDEO_PLAYER_PLAY;
    }

    public TellalinVideoView(Context context) {
        super(context);
        setBackgroundColor(android.graphics.Color.BLACK);
    }

    /**
     * A pending paused flag goes through resume with its visibility and flag checks. Otherwise the
     * platform pause and start are called directly, which skips the saved-position seek and
     * observer handling of this class's overrides.
     */
    public void togglePlayPause() {
        if (videoPresenter.paused) {
            videoPresenter.paused = false;
            resume();
        } else if (!videoPresenter.closeRequested && !videoPresenter.wasGratified) {
            if (isPlaying()) {
                super.pause();
                if (videoPresenter.playerState == VideoPlayerState.VIDEO_PLAYER_PLAY) {
                    ((VideoAdPresenter) presenter).onPaused();
                }
                videoPresenter.playerState = VideoPlayerState.VIDEO_PLAYER_PAUSE;
            } else {
                super.start();
                if (videoPresenter.playerState == VideoPlayerState.VIDEO_PLAYER_PAUSE) {
                    ((VideoAdPresenter) presenter).onVideoResumed();
                }
                videoPresenter.playerState = VideoPlayerState.VIDEO_PLAYER_PLAY;
            }
        }
    }

    /**
     * True sets the player to full volume and restores the saved music-stream volume; false
     * silences only the player. A missing player, as after suspend, lands in the catch and is only
     * logged.
     */
    public void setMuted(boolean soundOn) {
        try {
            if (soundOn) {
                muted = true;
                videoPresenter.mediaPlayer.setVolume(1.0f, 1.0f);
                audioManager.setStreamVolume(3, savedVolume, 0);
                return;
            }
            muted = false;
            videoPresenter.mediaPlayer.setVolume(0.0f, 0.0f);
        } catch (Throwable e) {
            Logger2.error("Mute Failed");
        }
    }

    /**
     * Requires the view to be on screen with at least two-thirds of both its height and its width
     * visible. For example, height 900 with 600 visible gives 1.5 and passes, while 599 visible
     * fails.
     */
    public boolean isViewVisible() {
        Rect rect = new Rect();
        return getGlobalVisibleRect(rect) && ((float) getHeight() / rect.height()) <= 1.5f && ((float) getWidth() / rect.width()) <= 1.5f;
    }

    public void pause() {

        // Skipped while closing, so the end position saved by onCompletion is kept.
        if (videoPresenter.closeRequested)
            return;
        super.pause();
        this.getContext().getContentResolver().unregisterContentObserver(settingsObserver);
        // Saved position for the next resume or start.
        videoPresenter.stallCount = getCurrentPosition();
        Logger2.info("TellalinVideoView:pause : " + "playerPosition " + videoPresenter.stallCount);
        // onPaused fires only on the PLAY to PAUSE transition.
        if (videoPresenter.playerState == VideoPlayerState.VIDEO_PLAYER_PLAY) {
            ((VideoAdPresenter) presenter).onPaused();
        }
        videoPresenter.playerState = VideoPlayerState.VIDEO_PLAYER_PAUSE;
    }

    public void resume() {
        Logger2.info("TellalinVideoPresenter:" + videoPresenter.toString());

        // Refused while closing, after the reward or gratification, or when less than two-thirds
        // of the view is visible.
        if (videoPresenter.closeRequested || videoPresenter.rewarded || videoPresenter.wasGratified || !isViewVisible())
            return;

        Logger2.info("TellalinVideoView:" + "resume" + " playerPosition :" + videoPresenter.stallCount);
        // Seeks to the saved position; start repeats the seek when the position is above zero.
        seekTo(videoPresenter.stallCount);
        start();
        // Watches system settings and their descendants while playing; pause unregisters the
        // observer.
        this.getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
        // Reapplies the last sound state to the player.
        setMuted(muted);
    }

    public void setPresenter(VideoAdPresenter videoPresenter) {
        this.videoPresenter = videoPresenter;
    }

    /**
     * PLAY and PAUSE map to resume and pause; any other state is ignored.
     */
    public void setVideoPlayerState(VideoPlayerState playerState) {
        if (playerState == VideoPlayerState.VIDEO_PLAYER_PLAY) {
            resume();
        } else if (playerState == VideoPlayerState.VIDEO_PLAYER_PAUSE) {
            pause();
        }
    }

    @Override
    public void suspend() {
        // Restores the saved music-stream volume when an audio manager is set.
        if (audioManager != null) {
            audioManager.setStreamVolume(3, savedVolume, 0);
        }
        // Drops the presenter's player reference before the platform releases the player.
        this.videoPresenter.mediaPlayer = null;
        super.suspend();
    }
}
