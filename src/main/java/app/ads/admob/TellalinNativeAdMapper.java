/*
 * Adapts a ClickableAdSession into a UnifiedNativeAdMapper for Google Mobile Ads mediation. The
 * constructor builds the session's AdCampaignView only when the session has none, and stores it
 * back on the session so later mappers reuse it without repeating setup. It configures that player
 * either for video playback or for a static image, then copies text, rating and icon from the
 * session's adSession into the mapper. The overrides call the superclass first and then log;
 * handleClick also forwards the click to the session.
 */
package app.ads.admob;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.tellalin.wrapper.thirdparty.AdMob.TellalinCustomNative;

import ad.campaign.Campaign;
import app.ad.AdCampaignView;
import app.ad.AdClickListener;
import app.util7.AdSdkUtils;
import logging.Logger2;
import ads.omid.OmSessionManager;
import ads.tellalin.ClickableAdSession;
import ads.tellalin.NamedIcon;
import ads.tellalin.WrapperFrameLayout;

import java.util.Map;
import java.util.Objects;

public class TellalinNativeAdMapper extends UnifiedNativeAdMapper {

    /**
     * The session whose player field is lazily filled here and shared with any other mapper built
     * for the same session.
     */
    public final ClickableAdSession nativeAd;

    public TellalinNativeAdMapper(Context context, ClickableAdSession nativeAd) {
        this.nativeAd = nativeAd;
        // Passing false to both keeps click and impression handling with the Google Mobile Ads
        // SDK, which then calls handleClick and recordImpression below.
        setOverrideClickHandling(false);
        setOverrideImpressionRecording(false);
        setHasVideoContent(nativeAd.hasLoadedContent());
        Logger2.log("Native:getMediaView");
        // Setup runs only for the first mapper of a session; a later mapper skips straight to
        // setMediaView and uses the player built earlier.
        if (this.nativeAd.player == null) {
            this.nativeAd.player = new AdCampaignView(context, this.nativeAd.adSession, this.nativeAd.eventLogger, this.nativeAd.sdkAdapter);
            if (this.nativeAd.adSession.isFinished()) {
                OmSessionManager.getInstance().initializeSession(this.nativeAd.adSession, context, 2);
            }
            AdCampaignView player = this.nativeAd.player;
            Objects.requireNonNull(player);
            WrapperFrameLayout wrapper = new WrapperFrameLayout(context);
            // -1 is View.NO_ID. A wrapper without an id receives the fixed id 1016, while an
            // existing id is kept.
            if (wrapper.getId() == -1) {
                wrapper.setId(1016);
            }
            // mediaLayout must be assigned before the callback and the player.screen read below.
            player.mediaLayout = wrapper.contentView;
            player.mediaLayout.setNativeAdCallback(player);
            // Any failure in this block is logged and swallowed. mediaLayout is already assigned,
            // so setMediaView below still gets a view.
            try {
                Logger2.log("Native:setTellalinNativeAd:" + player.toString());
                player.screen = player.mediaLayout.videoLayout;
                Campaign.ReplayMode replayMode = player.campaign2.getReplayMode();
                Campaign.ReplayMode videoReplayMode = Campaign.ReplayMode.REPLAY_MODE_VIDEO;
                // In video replay mode the replay image is hidden. In the visibility calls
                // throughout this block, 8 is View.GONE and 0 is View.VISIBLE.
                if (replayMode == videoReplayMode) {
                    player.setTagVisibility("tellalin_tag_replay_image_view", 8);
                }
                // Video path: the view is attached and initialised before any start. Playback
                // begins at once only when the video view is on screen and wasGratified is false.
                if (player.hasVideo()) {
                    player.screen.setVisibility(0);
                    player.attachVideoView();
                    player.initialize(player);
                    player.showControlViews();
                    player.addActionViews();
                    player.addControlClickListeners();
                    if (player.isVisibleOnScreen(player.screen.getTellalinVideoView()) && !player.wasGratified) {
                        player.startVideo();
                    } else if (2 != player.adState) {
                        // Playback starts later, once the view can play
                        player.rewarded = true;
                    }
                    // These run whether or not playback started above: click-through and play
                    // image are hidden, the buffer progress bar is shown and adLayout is hidden.
                    player.setTagVisibility("tellalin_tag_clickthrough_button", 8);
                    player.setTagVisibility("tellalin_tag_os_play_image", 8);
                    player.setTagVisibility("tellalin_tag_buffer_progress_bar", 0);
                    player.mediaLayout.adLayout.setVisibility(8);
                    if (player.paused) {
                        player.resumeVideo(true);
                        player.onPlaybackResumed();
                    }
                } else {
                    // Without video, an image is shown only when progressTracker exists with a
                    // non-empty name; otherwise adLayout is made visible instead.
                    NamedIcon mediaInfo = this.nativeAd.adSession.progressTracker;
                    if (mediaInfo != null && AdSdkUtils.isNotEmpty(mediaInfo.name)) {
                        player.showImage();
                    } else {
                        player.mediaLayout.adLayout.setVisibility(0);
                    }
                }
                // The replay click listener depends on the adSession's replay mode, which is read
                // separately from the campaign2 value checked above.
                if (this.nativeAd.adSession.getReplayMode() == videoReplayMode) {
                    player.screen.getScreenLayout().getImgViewReplay().setOnClickListener(new AdClickListener(player, player));
                }
            } catch (Throwable th) {
                Logger2.logError("", th);
            }
        }
        setMediaView(this.nativeAd.player.mediaLayout);
        // These values are copied once at construction, so later changes to adSession do not reach
        // the mapper; the rating is widened to double.
        setHeadline(nativeAd.adSession.description);
        setBody(nativeAd.adSession.adTitle);
        setCallToAction(nativeAd.adSession.mediaUrl);
        setStarRating((double) nativeAd.adSession.rating);

        NamedIcon namedIcon = nativeAd.adSession.viewTracker;
        // The icon is set only when viewTracker already holds a drawable at construction. The
        // Image then reads viewTracker on each call, so its drawable and URI follow later changes
        // to the session.
        if (namedIcon.icon != null) {
            setIcon(new NativeAd.Image() {
                @Override
                public Drawable getDrawable() {
                    return nativeAd.adSession.viewTracker.icon;
                }

                @Override
                public Uri getUri() {
                    return Uri.parse(nativeAd.adSession.viewTracker.name);
                }

                @Override
                public double getScale() {
                    return 0.0d;
                }
            });
        }
    }

    @Override
    public void handleClick(View view) {
        // The superclass runs first; a failure in the session's own click handling is logged and
        // does not propagate to the SDK.
        super.handleClick(view);
        try {
            Logger2.log(TellalinCustomNative.TAG + " handleClick");
            this.nativeAd.handleClick();
        } catch (Throwable th) {
            Logger2.logError("", th);
        }
    }

    @Override
    public void recordImpression() {
        // Only logs after the superclass; nothing is forwarded to the session for impressions.
        super.recordImpression();
        Logger2.log(TellalinCustomNative.TAG + " recordImpression");
    }

    @Override
    public void trackViews(View view, Map<String, View> map, Map<String, View> map1) {
        super.trackViews(view, map, map1);
        Logger2.log(TellalinCustomNative.TAG + " trackViews");
    }

    @Override
    public void untrackView(View view) {
        super.untrackView(view);
        Logger2.log(TellalinCustomNative.TAG + " untrackView");
    }
}
