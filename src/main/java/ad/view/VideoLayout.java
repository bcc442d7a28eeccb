/*
 * Builds the view tree of a video ad and keeps the slide animation state that the presenter
 * drives. The constructor stacks the video view and then ScreenLayout with the controls over it,
 * and it builds FeedbackLayout without adding it. ScreenLayout and FeedbackLayout both write into
 * the one subViews map they are given. Slides go in a fixed order: a caller sets slideAnimation,
 * playSlide plays it and clears it once its 500 ms have passed, and onSwapComplete clears it at
 * once and shows the swapped-in view.
 */
package ad.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iab.omid.library.pokkt.adsession.FriendlyObstructionPurpose;

import java.util.HashMap;

import ad.cards.VideoAdPresenter;
import app.util7.DisplayUtils;
import app.video.TellalinVideoView;
import ui.assets.ImageAssets;

/**
 * Layout of a video ad: the video view, the screen layout with the playback controls on top of
 * it, and the feedback layout. Controls are found by the tags the presenter switches them with.
 * Every control is registered in subViews as an Open Measurement friendly obstruction.
 */
public class VideoLayout extends RelativeLayout {

    public final Context context;
    public final TellalinVideoView videoView;
    public final ScreenLayout screenLayout;
    public final FeedbackLayout feedbackLayout;
    /**
     * Shared with ScreenLayout and FeedbackLayout, which fill it in their constructors.
     * getSubViews returns this same map, so entries that others put in later also end up here.
     */
    public HashMap<View, FriendlyObstructionPurpose> subViews = new HashMap<>();
    /**
     * The view the feedback trigger button and popup are added to.
     */
    public View feedbackInfo;
    /**
     * Companion card of this layout, built once by the presenter.
     */
    public CompanionHolder feedback;
    /**
     * The companion card's view; shown over the video, so while it is visible the player is not
     * full screen.
     */
    public View companionView;
    public FeedbackController overlay;
    /**
     * The slide the presenter prepared; while it is set, new slide requests are dropped.
     */
    public Animation slideAnimation;
    /**
     * The slide currently playing, cleared when it ends.
     */
    public Animation activeSwap;
    /**
     * Width over height of the video, set once the player is prepared.
     */
    public float aspectRatio;

    public VideoLayout(Context context) {
        super(context);
        this.context = context;
        // Black fills the bars left around a video whose width-to-height ratio differs from the
        // layout's.
        setBackgroundColor(Color.BLACK);

        videoView = new TellalinVideoView(context);
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Filling the parent and centring places a letterboxed video in the middle, with equal
        // bars on both sides.
        videoParams.addRule(CENTER_IN_PARENT);
        videoView.setLayoutParams(videoParams);
        addView(videoView);

        screenLayout = new ScreenLayout(context, subViews);
        screenLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the video view, so the controls draw over it, because RelativeLayout draws
        // children in the order they were added.
        addView(screenLayout);

        // feedbackInfo starts as the ScreenLayout's feedback host, which is the last child added
        // there, so anything put into it draws above every control.
        feedbackInfo = screenLayout.feedbackView;
        // Unlike the two views above, this layout is not added as a child here, but its views
        // still enter subViews as it is built.
        feedbackLayout = new FeedbackLayout(context, subViews);
    }

    public TellalinVideoView getTellalinVideoView() {
        return videoView;
    }

    public ScreenLayout getScreenLayout() {
        return screenLayout;
    }

    public FeedbackLayout getTellalinFeedbackLayout() {
        return feedbackLayout;
    }

    /**
     * Returns companionView, which stays null until someone assigns it, because this class never
     * sets it.
     */
    public View getOverlayView() {
        return companionView;
    }

    public HashMap<View, FriendlyObstructionPurpose> getSubViews() {
        return subViews;
    }

    /**
     * Hands the presenter to the video view and the play button, which read their state from it.
     */
    public void setPresenter(VideoAdPresenter presenter) {
        videoView.setPresenter(presenter);
        screenLayout.getOSPlayButton().setPresenter(presenter);
    }

    /**
     * Fades the view in from transparent.
     */
    public void fadeIn(View view, int durationMillis) {
        // Alpha runs from 0 to 1 over durationMillis, and startAnimation replaces any animation
        // already running on the view.
        AlphaAnimation fade = new AlphaAnimation(0.0F, 1.0F);
        fade.setDuration(durationMillis);
        view.startAnimation(fade);
    }

    /**
     * A fixed 500 ms fade, the same length that the slides and the swap fade use.
     */
    public void fadeInText(TextView textView) {
        fadeIn(textView, 500);
    }

    /**
     * Slides the view up into place from one view height below.
     */
    public void animateView(View view, int durationMillis) {
        // X moves by 0 pixels. Y starts at 1 times the view's own height and ends at 0, so a view
        // 120 px tall begins 120 px lower and rises into place.
        TranslateAnimation slideUp = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        slideUp.setDuration(durationMillis);
        view.startAnimation(slideUp);
    }

    /**
     * Plays the prepared slideAnimation on the view. The slide is released when it ends, so the
     * next request can prepare a new one.
     */
    public void playSlide(View view) {
        // Captured locally so the delayed clear below can tell whether the fields still hold this
        // slide or a newer one.
        final Animation slide = slideAnimation;
        // Nothing was prepared, so nothing plays and activeSwap keeps whatever it held.
        if (slide == null) {
            return;
        }
        // Any duration the caller set is replaced by 500 ms, and the delay below reads the same
        // value, so the clear lands as the slide ends.
        slide.setDuration(500);
        activeSwap = slide;
        view.startAnimation(slide);
        // The delayed run clears only the fields that still hold this slide. Example: slide A
        // starts at 0 ms. At 300 ms onSwapComplete clears slideAnimation and slide B is prepared.
        // At 500 ms slideAnimation holds B, not A, so B stays ready, while activeSwap still holds
        // A and is cleared.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (slideAnimation == slide) {
                    slideAnimation = null;
                }
                if (activeSwap == slide) {
                    activeSwap = null;
                }
            }
        }, slide.getDuration());
    }

    /**
     * Called when a swap slide ended: the view swapped in is shown.
     */
    public void onSwapComplete(View view) {
        // Cleared at once, so a new slide can be prepared before the delayed clear from playSlide
        // runs; activeSwap is left for that delayed clear.
        slideAnimation = null;
        // Made visible first, because a fade started on a hidden view would not be seen.
        view.setVisibility(View.VISIBLE);
        fadeIn(view, 500);
    }

    /**
     * Re-centres the video view after a change to the given orientation; VideoView keeps the video's aspect ratio
     * inside the space it gets. With animate the controls slide in again.
     */
    public void updateOrientation(int orientation, boolean animate) {
        // Fresh params equal to those set in the constructor: fill the parent and centre. Setting
        // them again makes the video view measure itself anew against the changed size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        videoView.setLayoutParams(params);
        if (animate) {
            // With animate, the whole control layer slides up from one of its own heights below
            // over 500 ms, while the video itself does not move.
            animateView(screenLayout, 500);
        }
        // Asks for a new layout pass of this view and its children so the new params take effect.
        requestLayout();
    }

    /**
     * The controls drawn over the video.
     */
    public static class ScreenLayout extends RelativeLayout {

        public final TextView clickThroughView;
        public final ProgressBar bufferProgress;
        public final TextView idleText;
        public final LinearLayout videoAction;
        public final ProgressBar videoProgressBar;
        public final ImageView skipButton;
        public final TextView skipText;
        public final TextView incentText;
        public final CheckBox audioStateButton;
        public final StateImageView osPlayButton;
        public final ImageView replayView;
        public final ImageView brandingButton;
        public final ImageView icon360;
        /**
         * Host of the feedback trigger button and popup; added last so they draw on top.
         */
        public View feedbackView;

        /**
         * Children are added in drawing order, so later ones draw above earlier ones, and the
         * feedback host, added last, covers all of them. Every control starts GONE except the
         * actions row, which holds no icons yet, and the feedback host.
         */
        public ScreenLayout(Context context, HashMap<View, FriendlyObstructionPurpose> subViews) {
            super(context);
            // margin and button are the pixel values that DisplayUtils.dpToPx gives for 5 and 30
            // dp. button is both the side of the square icon buttons and the height of the text
            // controls.
            int margin = DisplayUtils.dpToPx(context, 5);
            int button = DisplayUtils.dpToPx(context, 30);

            // The horizontal style draws a progress bar rather than a spinner, and this bar runs 4
            // dp tall along the bottom edge across the full width.
            videoProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            videoProgressBar.setTag("tellalin_tag_video_progress_bar");
            videoProgressBar.setVisibility(View.GONE);
            RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 4));
            progressParams.addRule(ALIGN_PARENT_BOTTOM);
            videoProgressBar.setLayoutParams(progressParams);
            addView(videoProgressBar);
            subViews.put(videoProgressBar, FriendlyObstructionPurpose.OTHER);

            bufferProgress = new ProgressBar(context);
            bufferProgress.setTag("tellalin_tag_buffer_progress_bar");
            // Indeterminate, so it animates without any progress value.
            bufferProgress.setIndeterminate(true);
            bufferProgress.setVisibility(View.GONE);
            bufferProgress.setLayoutParams(LayoutParamsFactory.createLayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, CENTER_IN_PARENT));
            addView(bufferProgress);
            subViews.put(bufferProgress, FriendlyObstructionPurpose.OTHER);

            // bufferProgress, idleText and osPlayButton all use CENTER_IN_PARENT, so when more
            // than one is visible they overlap in the middle.
            idleText = createText(context, "tellalin_tag_device_idle");
            idleText.setLayoutParams(LayoutParamsFactory.createLayoutParams(
                    LayoutParams.WRAP_CONTENT, button, CENTER_IN_PARENT));
            addView(idleText);
            subViews.put(idleText, FriendlyObstructionPurpose.OTHER);

            osPlayButton = new StateImageView(context);
            osPlayButton.setTag("tellalin_tag_os_play_image");
            osPlayButton.setContentDescription("test_playButton");
            osPlayButton.setVisibility(View.GONE);
            osPlayButton.setLayoutParams(LayoutParamsFactory.createLayoutParams(
                    DisplayUtils.dpToPx(context, 50), DisplayUtils.dpToPx(context, 50), CENTER_IN_PARENT));
            addView(osPlayButton);
            subViews.put(osPlayButton, FriendlyObstructionPurpose.OTHER);

            skipButton = new ImageView(context);
            skipButton.setTag("tellalin_tag_skip_button");
            skipButton.setContentDescription("test_skipButton");
            skipButton.setImageBitmap(ImageAssets.getIconFirst());
            skipButton.setVisibility(View.GONE);
            // Top right, with margin on the top and right only, so the button sits margin pixels
            // in from that corner.
            RelativeLayout.LayoutParams skipParams = new RelativeLayout.LayoutParams(button, button);
            skipParams.addRule(ALIGN_PARENT_TOP);
            skipParams.addRule(ALIGN_PARENT_RIGHT);
            skipParams.setMargins(0, margin, margin, 0);
            skipButton.setLayoutParams(skipParams);
            addView(skipButton);
            // The only control here registered as CLOSE_AD; every other control in this layout is
            // registered as OTHER.
            subViews.put(skipButton, FriendlyObstructionPurpose.CLOSE_AD);

            skipText = createText(context, "tellalin_tag_skip_text");
            // topRight gives the same corner, margins and height as the skip button, so skipText
            // and incentText share that spot with it.
            skipText.setLayoutParams(topRight(button, margin));
            addView(skipText);
            subViews.put(skipText, FriendlyObstructionPurpose.OTHER);

            incentText = createText(context, "tellalin_tag_incent_text");
            incentText.setLayoutParams(topRight(button, margin));
            addView(incentText);
            subViews.put(incentText, FriendlyObstructionPurpose.OTHER);

            replayView = new ImageView(context);
            replayView.setTag("tellalin_tag_replay_img_view");
            replayView.setContentDescription("test_replayButton");
            replayView.setImageBitmap(ImageAssets.getIconNinth());
            replayView.setVisibility(View.GONE);
            // Mirror of the skip button, placed in the top left corner.
            RelativeLayout.LayoutParams replayParams = new RelativeLayout.LayoutParams(button, button);
            replayParams.addRule(ALIGN_PARENT_TOP);
            replayParams.addRule(ALIGN_PARENT_LEFT);
            replayParams.setMargins(margin, margin, 0, 0);
            replayView.setLayoutParams(replayParams);
            addView(replayView);
            subViews.put(replayView, FriendlyObstructionPurpose.OTHER);

            icon360 = new ImageView(context);
            icon360.setTag("tellalin_tag_360_icon");
            icon360.setVisibility(View.GONE);
            // Top centre, between the replay and skip buttons, with only a top margin.
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(button, button);
            iconParams.addRule(ALIGN_PARENT_TOP);
            iconParams.addRule(CENTER_HORIZONTAL);
            iconParams.setMargins(0, margin, 0, 0);
            icon360.setLayoutParams(iconParams);
            addView(icon360);
            subViews.put(icon360, FriendlyObstructionPurpose.OTHER);

            audioStateButton = new CheckBox(context);
            audioStateButton.setTag("tellalin_tag_mute_button");
            audioStateButton.setContentDescription("test_muteButton");
            audioStateButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams audioParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            audioParams.addRule(ALIGN_PARENT_BOTTOM);
            audioParams.addRule(ALIGN_PARENT_RIGHT);
            // Bottom right, margin in from the right edge and 10 dp up. This is the same bottom
            // gap as the branding button and the click-through text, so the three line up.
            audioParams.setMargins(0, 0, margin, DisplayUtils.dpToPx(context, 10));
            audioStateButton.setLayoutParams(audioParams);
            addView(audioStateButton);
            subViews.put(audioStateButton, FriendlyObstructionPurpose.OTHER);

            brandingButton = new ImageView(context);
            brandingButton.setTag("tellalin_tag_branding_button");
            brandingButton.setId(1002);
            brandingButton.setImageBitmap(ImageAssets.getIconFourth());
            brandingButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams brandingParams = new RelativeLayout.LayoutParams(
                    DisplayUtils.dpToPx(context, 50), DisplayUtils.dpToPx(context, 50));
            brandingParams.addRule(ALIGN_PARENT_BOTTOM);
            brandingParams.addRule(ALIGN_PARENT_LEFT);
            brandingParams.setMargins(margin, 0, 0, DisplayUtils.dpToPx(context, 10));
            brandingButton.setLayoutParams(brandingParams);
            addView(brandingButton);
            subViews.put(brandingButton, FriendlyObstructionPurpose.OTHER);

            clickThroughView = createText(context, "tellalin_tag_clickthrough_button");
            clickThroughView.setContentDescription("test_learnMoreButton");
            RelativeLayout.LayoutParams clickParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, button);
            clickParams.addRule(ALIGN_PARENT_BOTTOM);
            clickParams.addRule(CENTER_HORIZONTAL);
            clickParams.setMargins(0, 0, 0, DisplayUtils.dpToPx(context, 10));
            clickThroughView.setLayoutParams(clickParams);
            addView(clickThroughView);
            subViews.put(clickThroughView, FriendlyObstructionPurpose.OTHER);

            // Action icons sit in a row above the mute button.
            videoAction = new LinearLayout(context);
            videoAction.setTag("tellalin_tag_extra_actions");
            videoAction.setOrientation(LinearLayout.HORIZONTAL);
            RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            actionParams.addRule(ALIGN_PARENT_RIGHT);
            actionParams.addRule(ALIGN_PARENT_BOTTOM);
            // A 50 dp bottom gap, against the mute button's 10 dp, is what lifts the row above it;
            // the row's children line up left to right.
            actionParams.setMargins(0, 0, margin, DisplayUtils.dpToPx(context, 50));
            videoAction.setLayoutParams(actionParams);
            addView(videoAction);
            subViews.put(videoAction, FriendlyObstructionPurpose.OTHER);

            // Fills the whole layout and, unlike every other child, is not put in subViews.
            RelativeLayout feedbackHost = new RelativeLayout(context);
            feedbackHost.setLayoutParams(new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(feedbackHost);
            feedbackView = feedbackHost;
        }

        /**
         * White single-line text on the rounded dark background, starting hidden.
         */
        public static TextView createText(Context context, String tag) {
            TextView text = new TextView(context);
            text.setTag(tag);
            // One line, cut with an ellipsis at the end, so a long label never grows taller than
            // the height its caller sets.
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.WHITE);
            text.setBackground(ImageAssets.createRoundedBackground());
            int padding = DisplayUtils.dpToPx(context, 8);
            // Horizontal padding only, because every caller here sets the height through the
            // layout params it gives.
            text.setPadding(padding, 0, padding, 0);
            text.setVisibility(View.GONE);
            return text;
        }

        /**
         * Wrap-content width, the given height, and the top right corner with the given margin on
         * top and right; used for skipText and incentText.
         */
        public static RelativeLayout.LayoutParams topRight(int height, int margin) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            params.addRule(ALIGN_PARENT_TOP);
            params.addRule(ALIGN_PARENT_RIGHT);
            params.setMargins(0, margin, margin, 0);
            return params;
        }

        public TextView getTellalinClickThroughView() {
            return clickThroughView;
        }

        public ProgressBar getTellalinVideoBufferProgress() {
            return bufferProgress;
        }

        public TextView getTellalinIdleText() {
            return idleText;
        }

        public LinearLayout getTellalinVideoAction() {
            return videoAction;
        }

        public ProgressBar getTellalinVideoProgressBar() {
            return videoProgressBar;
        }

        public ImageView getTellalinSkipButton() {
            return skipButton;
        }

        public TextView getTellalinSkipText() {
            return skipText;
        }

        public TextView getTellalinIncentText() {
            return incentText;
        }

        public CheckBox getTellalinAudioStateButton() {
            return audioStateButton;
        }

        public StateImageView getOSPlayButton() {
            return osPlayButton;
        }

        public ImageView getImgViewReplay() {
            return replayView;
        }

        public ImageView getTellalinBrandingButton() {
            return brandingButton;
        }

        public ImageView getImgIcon360() {
            return icon360;
        }
    }
}
