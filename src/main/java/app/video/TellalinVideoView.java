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
import ad.view.VideoAdLayout;
import app.audio.PlayerPresenter;
import app.audio.SessionCallback;
import app.audio.VolumeObserver;
import app.cylalix.OmAdSession;
import app.cylalix.OmVerificationScript;
import app.tasks.NielsenTagTask;
import ads.omid.OmSessionManager;
import ads.omid.VideoAdEvent;
import com.iab.omid.library.pokkt.adsession.FriendlyObstructionPurpose;
import config.AppConfig;
import display.AdDisplayType;
import logging.Logger2;
import player.PlayerState;
import player.VideoEvent;
import playback.PlayerHolder;
import sensor.position.DevicePositionListener;
import sensor.position.PositionTarget;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * Turns MediaPlayer callbacks into ad tracking, measurement events and control visibility. The
 * callbacks use videoPresenter and presenter without null checks and cast presenter to
 * VideoAdPresenter, so both must be set before playback starts.
 */
public class TellalinVideoView extends VideoView implements MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public VideoAdPresenter videoPresenter;
    public VolumeObserver settingsObserver;
    public int savedVolume;
    public AudioManager audioManager;
    public PlayerPresenter presenter;
    /**
     * True after setMuted(true), which turns sound on; resume passes it back to setMuted to
     * reapply the last audio state.
     */
    public boolean muted = false;

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

        videoPresenter.mediaPlayer = (mediaPlayer);
        VideoAdPresenter adPresenter = (VideoAdPresenter) this.presenter;
        if (percent < 100) {
            Logger2.info("Buffering Started");
            OmSessionManager.getInstance().fireEvent(adPresenter.campaign, "bufferStart");
            adPresenter.setViewVisibility("tellalin_tag_buffer_progress_bar", View.VISIBLE);
            adPresenter.stopProgressTimer();
        } else if (percent == 100) {
            Logger2.info("Buffering End");
            OmSessionManager.getInstance().fireEvent(adPresenter.campaign, "bufferFinish");
            adPresenter.setViewVisibility("tellalin_tag_buffer_progress_bar", View.GONE);
            adPresenter.setViewVisibility("tellalin_tag_video_progress_bar", View.VISIBLE);
            if (AdDisplayType.NATIVE != adPresenter.adConfig.displayType || adPresenter.getPlayMode() == 1) {
                adPresenter.startProgressTimer(adPresenter.remainingTime = adPresenter.getDuration() - adPresenter.getCurrentPosition(), 3);
            }
        }
    }

    /**
     * Stores the end position so a later start seeks there rather than to 0. After an error, the
     * video is finished without reporting completion.
     */
    public void onCompletion(MediaPlayer mediaPlayer) {

        videoPresenter.closeRequested = true;
        videoPresenter.replayCount = getCurrentPosition();
        VideoAdPresenter adPresenter = (VideoAdPresenter) this.presenter;
        if (adPresenter.errorOccurred)
        {
            adPresenter.finishVideo(false, false);
        }
        else
        {
            OmSessionManager.getInstance().fireAdEvent(adPresenter.campaign, VideoAdEvent.AD_EVT_COMPLETE, adPresenter.getDuration());
            AdDisplayType nativeType = AdDisplayType.NATIVE;
            // Non-native ads stop and release the player here; native ads keep it.
            if (nativeType != adPresenter.adConfig.displayType) {
                adPresenter.stopVideo();
                adPresenter.adLayout.getTellalinVideoView().suspend();
            }
            adPresenter.stopProgressTimer();
            adPresenter.trackEvent(VideoEvent.VIDEO_EVENT_COMPLETE);
            if (nativeType != adPresenter.adConfig.displayType) {
                // Replay mode keeps the ad on screen with replay and skip showing and the playback
                // controls hidden; other modes finish at once.
                if (adPresenter.campaign.getReplayMode() == Campaign.ReplayMode.REPLAY_MODE_VIDEO) {
                    adPresenter.setViewVisibility("tellalin_tag_replay_image_view", View.VISIBLE);
                    adPresenter.setViewVisibility("tellalin_tag_skip_button", View.VISIBLE);
                    if (adPresenter.campaign.is360Video()) {
                        adPresenter.adLayout.getScreenLayout().getImgIcon360().setVisibility(View.GONE);
                    }
                    adPresenter.setViewVisibility("tellalin_tag_mute_button", View.GONE);
                    adPresenter.setViewVisibility("tellalin_tag_trigger_info_button", View.GONE);
                    adPresenter.setViewVisibility("tellalin_tag_skip_text", View.GONE);
                    adPresenter.setViewVisibility("tellalin_tag_clickthrough_button", View.GONE);
                    adPresenter.setViewVisibility("tellalin_tag_incent_text", View.GONE);
                    adPresenter.setViewVisibility("tellalin_tag_extra_actions", View.GONE);
                    adPresenter.setViewVisibility("tellalin_tag_video_progress_bar", View.GONE);
                } else {
                    adPresenter.finishVideo(false, true);
                }
            }
            // Native ads always finish on completion.
            if (nativeType == adPresenter.adConfig.displayType) {
                adPresenter.finishVideo(false, true);
            }
        }
    }

    /**
     * Sets the error flag, so the onCompletion that may follow finishes without reporting
     * completion. Returning false leaves the platform's default error handling in place.
     */
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

        videoPresenter.errorOccurred = true;
        PlayerPresenter player = this.presenter;
        String str = "MediaPlayer = " + mediaPlayer + "what = " + what + "extra = " + extra;
        ((VideoAdPresenter) player).onError(str);
        return false;
    }

    /**
     * Does the same buffering handling as onBufferingUpdate, driven by info codes. Returns false
     * so no info code is consumed.
     */
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {

        videoPresenter.mediaPlayer = mediaPlayer;
        VideoAdPresenter adPresenter = (VideoAdPresenter) this.presenter;
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            Logger2.info("Buffering Started");
            OmSessionManager.getInstance().fireEvent(adPresenter.campaign, "bufferStart");
            adPresenter.setViewVisibility("tellalin_tag_buffer_progress_bar", View.VISIBLE);
            adPresenter.stopProgressTimer();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            Logger2.info("Buffering End");
            OmSessionManager.getInstance().fireEvent(adPresenter.campaign, "bufferFinish");
            adPresenter.setViewVisibility("tellalin_tag_buffer_progress_bar", View.GONE);
            adPresenter.setViewVisibility("tellalin_tag_video_progress_bar", View.VISIBLE);
            if (AdDisplayType.NATIVE != adPresenter.adConfig.displayType || adPresenter.getPlayMode() == 1) {
                adPresenter.startProgressTimer(adPresenter.remainingTime = adPresenter.getDuration() - adPresenter.getCurrentPosition(), 3);
            }
        }
        return false;
    }

    /**
     * Runs on every preparation, including after a resume. The prepared flag limits the impression
     * and audio setup to the first run.
     */
    public void onPrepared(MediaPlayer mediaPlayer) {
        videoPresenter.mediaPlayer = mediaPlayer;
        VideoAdPresenter adPresenter = (VideoAdPresenter) this.presenter;
        VideoAdEvent startEvent = VideoAdEvent.AD_EVT_START;
        OmSessionManager sessionManager = OmSessionManager.getInstance();
        Campaign campaign = adPresenter.campaign;
        VideoAdLayout adLayout = adPresenter.adLayout;
        int duration = mediaPlayer.getDuration();
        // Player and obstruction views are registered only when the SDK is active and the session
        // is enabled. The loaded, start and state events go out for any live session.
        if (!sessionManager.isSessionFinished(campaign)) {
            OmAdSession session = sessionManager.getSession(campaign);
            if (session != null) {
                TellalinVideoView tellalinVideoView = adLayout.getTellalinVideoView();
                List<OmVerificationScript> scripts = campaign.getVerificationScripts();
                HashMap<View, FriendlyObstructionPurpose> subViews = adLayout.getSubViews();
                if (OmAdSession.isSdkActive() && session.enabled) {
                    session.register(tellalinVideoView, scripts, subViews, true);
                }
                sessionManager.fireEvent(campaign, "loaded");
                sessionManager.fireAdEvent(campaign, startEvent, duration);
                sessionManager.fireEvent(campaign, "playerStateChange");
            }
        }
        // This is float division, so a zero height yields Infinity or NaN rather than an
        // exception. For example, 1920 / 1080 gives about 1.78.
        adPresenter.adLayout.aspectRatio = (float) mediaPlayer.getVideoWidth() / mediaPlayer.getVideoHeight();
        PositionTarget positionTarget = adPresenter.positionTarget;
        // The shared position listener gets the target and takes its current reading as the
        // starting point.
        if (positionTarget != null) {
            SessionCallback callback = DevicePositionListener.instance;
            if (callback != null) {
                DevicePositionListener listener = (DevicePositionListener) callback;
                listener.target = positionTarget;
                listener.initialPosition = listener.readPosition();
            }
        }
        AdDisplayType nativeType = AdDisplayType.NATIVE;
        // First preparation only: fire tracking events and set up the audio and mute controls
        if (!adPresenter.prepared) {
            adPresenter.trackEvent(VideoEvent.VIDEO_EVENT_IMPRESSION);
            adPresenter.trackEvent(VideoEvent.VIDEO_EVENT_START);
            adPresenter.trackEvent(VideoEvent.VIDEO_EVENT_LOADED);
            adPresenter.trackEvent(VideoEvent.VIDEO_EVENT_CREATIVE_VIEW);
            adPresenter.trackEvent(VideoEvent.VIDEO_EVENT_PUBLISHER_VIEWABLE_IMPRESSION);
            adPresenter.trackEvent(VideoEvent.VIDEO_EVENT_VENDOR_VIEWABLE_IMPRESSION);
            Campaign currentCampaign = adPresenter.campaign;
            // The third-party tag and impression go out only while impressionSent is false;
            // nothing here sets it.
            if (!currentCampaign.impressionSent) {
                if (currentCampaign.getThirdPartyTag() != null) {
                    new NielsenTagTask(adPresenter.context.getApplicationContext(), adPresenter.campaign.getThirdPartyTag()).send();
                }
                adPresenter.tracker.onImpression();
                OmSessionManager.getInstance().fireAdEvent(adPresenter.campaign, startEvent, adPresenter.getCurrentPosition());
            }
            // Native ads take their audio from config (sound on unless configured muted). Other
            // ads always start with sound on.
            if (nativeType == adPresenter.adConfig.displayType) {
                adPresenter.adLayout.getScreenLayout().getTellalinAudioStateButton().setChecked(!adPresenter.adConfig.audioSettings.muted);
                adPresenter.adLayout.getTellalinVideoView().setMuted(!adPresenter.adConfig.audioSettings.muted);
            } else {
                CompoundButton tellalinAudioStateButton = adPresenter.adLayout.getScreenLayout().getTellalinAudioStateButton();
                tellalinAudioStateButton.setChecked(true);
                TellalinVideoView tellalinVideoView = adPresenter.adLayout.getTellalinVideoView();
                tellalinVideoView.setMuted(true);
            }
            // -1 hides the mute button, 0 and 1 show it
            int showMute = AppConfig.getInstance().preferences.getInt("show_mute", 0);
            // Values other than -1, 0 and 1 leave the button as it is.
            if (showMute != -1) {
                if (showMute != 0) {
                    if (showMute == 1) {
                        adPresenter.setViewVisibility("tellalin_tag_mute_button", View.VISIBLE);
                    }
                } else {
                    adPresenter.setViewVisibility("tellalin_tag_mute_button", View.VISIBLE);
                }
            } else {
                adPresenter.setViewVisibility("tellalin_tag_mute_button", View.GONE);
            }
            if (nativeType == adPresenter.adConfig.displayType) {
                adPresenter.setViewVisibility("tellalin_tag_os_play_image", View.VISIBLE);
            } else {
                adPresenter.setViewVisibility("tellalin_tag_os_play_image", View.GONE);
            }
        }
        // Ends playback once the reward has been granted. A native ad that already completed
        // (closeRequested) is not restarted.
        if (!adPresenter.wasGratified) {
            if (nativeType != adPresenter.adConfig.displayType || !adPresenter.closeRequested) {
                adPresenter.startPlayback();
            }
        } else if (nativeType == adPresenter.adConfig.displayType) {
            adPresenter.setViewVisibility("tellalin_tag_os_play_image", View.VISIBLE);
        }
        if (!adPresenter.buffering) {
            Logger2.info("Prepared. Hide Buffering Dialog.");
            if (nativeType != adPresenter.adConfig.displayType || !adPresenter.closeRequested) {
                adPresenter.setViewVisibility("tellalin_tag_buffer_progress_bar", View.GONE);
                adPresenter.setViewVisibility("tellalin_tag_video_progress_bar", View.VISIBLE);
            }
        }
        // Set after the one-time block so that block runs only once.
        adPresenter.prepared = true;
        // Progress is measured in milliseconds of the video's duration.
        adPresenter.adLayout.getScreenLayout().getTellalinVideoProgressBar().setMax(adPresenter.getDuration());
        PlayerHolder playerHolder = adPresenter.playerHolder;
        if (playerHolder != null) {
            // A weak reference, so the holder does not keep a released player alive.
            playerHolder.playerRef = new WeakReference<>(mediaPlayer);
            playerHolder.ready = true;
        }
        // The constructor paints black until the first preparation; this reveals the video.
        setBackgroundColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Pauses when the window loses focus and resumes when it regains it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {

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

        if (videoPresenter.rewarded || videoPresenter.wasGratified)
            return;
        // Off screen, only a non-native ad that has not started yet may start.
        if (!isViewVisible() && (videoPresenter == null || AdDisplayType.NATIVE == videoPresenter.adConfig.displayType || videoPresenter.started)) return;

        Logger2.info("TellalinVideoView:start : " + "playerPosition " + videoPresenter.replayCount);
        try {
            // replayCount holds the saved position in ms. A failed seek is logged and playback
            // continues from the current position.
            if (videoPresenter.replayCount > 0) {
                seekTo(videoPresenter.replayCount);
            }
        } catch (Throwable e) {
            Logger2.error("Could not seek player");
        }
        super.start();
        videoPresenter.closeRequested = false;
        videoPresenter.started = true;
        // onPlay is reported only on a transition from pause or from no state.
        if (videoPresenter.playerState == PlayerState.VIDEO_PLAYER_PAUSE || videoPresenter.playerState == PlayerState.VIDEO_PLAYER_NONE) {
            ((VideoAdPresenter) presenter).onPlay();
        }
        videoPresenter.playerState = PlayerState.VIDEO_PLAYER_PLAY;
    }

    public TellalinVideoView(Context context) {
        super(context);
        setBackgroundColor(android.graphics.Color.BLACK);
    }

    public void togglePlayPause() {
        // A pending paused flag takes the resume path, with all its visibility and reward checks.
        if (videoPresenter.paused) {
            videoPresenter.paused = false;
            resume();
        } else if (!videoPresenter.closeRequested && !videoPresenter.wasGratified) {
            if (isPlaying()) {
                super.pause();
                if (videoPresenter.playerState == PlayerState.VIDEO_PLAYER_PLAY) {
                    ((VideoAdPresenter) presenter).onPause();
                }
                videoPresenter.playerState = PlayerState.VIDEO_PLAYER_PAUSE;
            } else {
                super.start();
                if (videoPresenter.playerState == PlayerState.VIDEO_PLAYER_PAUSE) {
                    ((VideoAdPresenter) presenter).onPlay();
                }
                videoPresenter.playerState = PlayerState.VIDEO_PLAYER_PLAY;
            }
        }
    }

    /**
     * True restores full player volume and savedVolume on stream 3 (STREAM_MUSIC). False silences
     * only the player and leaves the stream volume unchanged. Failures, such as mediaPlayer being
     * null after suspend, are logged and swallowed.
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

    public boolean isViewVisible() {
        Rect rect = new Rect();
        // Requires at least two thirds of each dimension on screen. Full size divided by visible
        // size must be at most 1.5: for example, height 900 with 600 visible gives 1.5 and passes.
        return getGlobalVisibleRect(rect) && ((float) getHeight() / rect.height()) <= 1.5f && ((float) getWidth() / rect.width()) <= 1.5f;
    }

    public void pause() {

        // Skipped after a close request, so the end position stored by onCompletion is kept.
        if (videoPresenter.closeRequested)
            return;
        super.pause();
        // Pairs with the registration in resume, so the settings observer is attached only while
        // playing.
        this.getContext().getContentResolver().unregisterContentObserver(settingsObserver);
        videoPresenter.replayCount = getCurrentPosition();
        Logger2.info("TellalinVideoView:pause : " + "playerPosition " + videoPresenter.replayCount);
        if (videoPresenter.playerState == PlayerState.VIDEO_PLAYER_PLAY) {
            ((VideoAdPresenter) presenter).onPause();
        }
        videoPresenter.playerState = PlayerState.VIDEO_PLAYER_PAUSE;
    }

    public void resume() {
        Logger2.info("TellalinVideoPresenter:" + videoPresenter.toString());

        // Does nothing once closed or rewarded, or while less than two thirds of the view is
        // visible.
        if (videoPresenter.closeRequested || videoPresenter.rewarded || videoPresenter.wasGratified || !isViewVisible())
            return;

        Logger2.info("TellalinVideoView:" + "resume" + " playerPosition :" + videoPresenter.replayCount);
        seekTo(videoPresenter.replayCount);
        start();
        // Watches all system settings changes beneath the settings URI until the next pause.
        this.getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
        setMuted(muted);
    }

    public void setPresenter(VideoAdPresenter videoPresenter) {
        this.videoPresenter = videoPresenter;
    }

    /**
     * States other than play and pause are ignored.
     */
    public void setVideoPlayerState(PlayerState playerState) {
        if (playerState == PlayerState.VIDEO_PLAYER_PLAY) {
            resume();
        } else if (playerState == PlayerState.VIDEO_PLAYER_PAUSE) {
            pause();
        }
    }

    @Override
    public void suspend() {
        // Puts the stream volume back before releasing the player. Clearing mediaPlayer makes
        // later setMuted calls fall into their catch.
        if (audioManager != null) {
            audioManager.setStreamVolume(3, savedVolume, 0);
        }
        this.videoPresenter.mediaPlayer = null;
        super.suspend();
    }
}
