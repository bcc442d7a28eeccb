/*
 * Binds a media screen that combines a banner AdView, a NativeAdView with its MediaView, three
 * StyledPlayerView instances, header, body and footer layouts, several image views, two FrameMove
 * views, a toolbar and title texts. The constructor copies each argument it keeps into a public
 * final field, and getRoot returns the root ConstraintLayout. The binding does no lookup itself,
 * so the caller must pass views that belong to the same tree as rootView.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import id.co.braretro.utility.richview.ErrorView;
import id.co.cyvaren.utils.widgets.FrameMove;

public final class NativeAdBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AdView adView;

    public final AppCompatImageView closeButton;

    public final ConstraintLayout bodyLayout;

    public final StyledPlayerView playerView;

    public final FrameLayout frame;

    public final AppCompatImageView imageFour;

    public final AppCompatImageView imageOne;

    public final AppCompatImageView imageThree;

    public final AppCompatImageView imageTwo;

    public final MediaView mediaView;

    public final NativeAdView nativeAdView;

    public final ProgressBar progressBar;

    public final StyledPlayerView secondaryPlayer;

    public final StyledPlayerView thirdPlayer;

    public final CoordinatorLayout coordinator;

    public final View divider;

    public final FrameMove moveEnd;

    public final FrameMove moveStart;

    public final AppCompatImageView favoriteButton;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout headerLayout;

    public final AppCompatImageView shareButton;

    public final TextView subtitleText;

    public final TextView titleText;

    public final Toolbar toolbar;

    /**
     * Argument order matters, and several parameter names do not match the fields they fill. The
     * two ConstraintLayouts right after the third image view become headerLayout and bodyLayout,
     * the next one becomes footerLayout, the Toolbar parameter becomes toolbar, and the last View
     * becomes divider. Swapping two arguments of the same type still compiles but wires the wrong
     * view into a field.
     */
    public NativeAdBinding(final ConstraintLayout rootView, final StyledPlayerView styledPlayerView,
                           final MediaView mediaView, final AdView adView, final AppCompatImageView imageView,
                           final AppCompatImageView imageView2, final AppCompatImageView imageView3,
                           final ConstraintLayout lottieAnimationView, final ConstraintLayout lottieAnimationView2,
                           final ConstraintLayout constraintLayout, final CoordinatorLayout coordinatorLayout,
                           final ErrorView errorView, final StyledPlayerView styledPlayerView2, final FrameLayout frameLayout,
                           final AppCompatImageView imageView4, final AppCompatImageView imageView5,
                           final AppCompatImageView imageView6, final AppCompatImageView imageView7, final ImageView imageView8,
                           final LinearLayoutCompat linearLayoutCompat, final NativeAdView nativeAdView, final ConstraintLayout button2,
                           final ConstraintLayout constraintLayout2, final ProgressBar progressBar, final RelativeLayout button3, final FrameMove frameMove,
                           final FrameMove frameMove2, final StyledPlayerView styledPlayerView3, final Toolbar relativeLayout,
                           final TextView titleTextView, final TextView subtitleTextView, final TextView textView, final View appCompatImageView2) {
        this.rootView = rootView;
        this.playerView = styledPlayerView;
        this.mediaView = mediaView;
        this.adView = adView;
        this.closeButton = imageView;
        this.shareButton = imageView2;
        this.favoriteButton = imageView3;
        this.headerLayout = lottieAnimationView;
        this.bodyLayout = lottieAnimationView2;
        this.footerLayout = constraintLayout;
        this.coordinator = coordinatorLayout;
        // playerView takes the first StyledPlayerView argument, secondaryPlayer the second, and
        // thirdPlayer, set further down, the third.
        this.secondaryPlayer = styledPlayerView2;
        this.frame = frameLayout;
        this.imageOne = imageView4;
        this.imageTwo = imageView5;
        this.imageThree = imageView6;
        this.imageFour = imageView7;
        this.nativeAdView = nativeAdView;
        this.progressBar = progressBar;
        // moveStart takes the first FrameMove argument and moveEnd the second.
        this.moveStart = frameMove;
        this.moveEnd = frameMove2;
        this.thirdPlayer = styledPlayerView3;
        this.toolbar = relativeLayout;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.divider = appCompatImageView2;
    }

    /**
     * Always returns the root ConstraintLayout, widened to View.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
