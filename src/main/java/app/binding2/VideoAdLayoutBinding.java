/*
 * Gathers the views of a screen that mixes media playback with ads: two StyledPlayerView instances
 * and a VideoView, a banner AdView, two NativeAdView containers and two MediaView slots, six
 * AppCompat icons with six constraint layouts, plus a toolbar, a progress bar and text views. The
 * constructor copies its thirty-six arguments into thirty-two final fields, and getRoot returns
 * the constraint-layout root. No view is looked up here, so each reference must come from the
 * caller in the parameter order shown.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import id.co.braretro.utility.richview.ErrorView;
import id.co.cyvaren.utils.widgets.FrameMove;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} implementation.
 */
public final class VideoAdLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The banner ad view from the Google Mobile Ads library, kept apart from the two native ad
   * containers below.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frame;

  /**
   * Set from the second FrameMove argument; the first, outerFrameMove, is accepted but not stored,
   * so swapping the two at the call site would bind the wrong view.
   */
  @NonNull
  public final FrameMove frameMove;

  @NonNull
  public final ConstraintLayout layoutFive;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutSix;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final MediaView mediaIcon;

  @NonNull
  public final MediaView mediaImage;

  /**
   * mediaIcon and mediaImage are stored as their own fields rather than reached through this
   * container or nativeAdTwo.
   */
  @NonNull
  public final NativeAdView nativeAdOne;

  @NonNull
  public final NativeAdView nativeAdTwo;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final StyledPlayerView playerViewTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final VideoView videoView;

  /**
   * errorView, imageThree, outerFrameMove and captionView are not kept. Many neighbouring
   * parameters share a type, such as the six AppCompatImageView icons, the six ConstraintLayout
   * sections and the title, subtitle and caption TextViews, so a caller that shifts one argument
   * still compiles and binds the wrong view.
   */
  public VideoAdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull StyledPlayerView playerView,
      @NonNull MediaView mediaIcon, @NonNull MediaView mediaImage, @NonNull AdView adView,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull ConstraintLayout layoutOne,
      @NonNull ConstraintLayout layoutTwo, @NonNull ConstraintLayout layoutThree,
      @NonNull CoordinatorLayout coordinator, @NonNull ErrorView errorView, @NonNull FrameLayout frame,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatImageView iconFive, @NonNull AppCompatImageView iconSix,
      @NonNull ImageView imageThree, @NonNull LinearLayoutCompat linearLayout,
      @NonNull NativeAdView nativeAdOne, @NonNull NativeAdView nativeAdTwo,
      @NonNull ConstraintLayout layoutFour, @NonNull ConstraintLayout layoutFive,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout layoutSix,
      @NonNull FrameMove outerFrameMove, @NonNull FrameMove frameMove,
      @NonNull StyledPlayerView playerViewTwo, @NonNull Toolbar toolbar,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView captionView,
      @NonNull VideoView videoView, @NonNull View divider) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.mediaIcon = mediaIcon;
    this.mediaImage = mediaImage;
    this.adView = adView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.coordinator = coordinator;
    // divider is the last argument but is assigned early; the order of these assignments has no
    // effect because each field is final and set independently.
    this.divider = divider;
    this.frame = frame;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.linearLayout = linearLayout;
    this.nativeAdOne = nativeAdOne;
    this.nativeAdTwo = nativeAdTwo;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.progressBar = progressBar;
    this.layoutSix = layoutSix;
    this.frameMove = frameMove;
    this.playerViewTwo = playerViewTwo;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
