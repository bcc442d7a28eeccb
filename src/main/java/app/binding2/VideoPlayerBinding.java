/*
 * Binds a video screen: a StyledPlayerView, a frame container, a thumbnail image, a progress bar,
 * a controls layout and a title text. All of these are kept in public final fields set once by the
 * constructor, and getRoot returns the root ConstraintLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import id.co.braretro.utility.richview.ErrorView;

public final class VideoPlayerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final StyledPlayerView playerView;

    public final FrameLayout frameContainer;

    public final ImageView thumbnail;

    public final ProgressBar progressBar;

    public final ConstraintLayout controlsLayout;

    public final TextView titleText;

    /**
     * Arguments are stored by position. The first ImageView becomes thumbnail, and the
     * ConstraintLayout after the ProgressBar becomes controlsLayout.
     */
    public VideoPlayerBinding(final ConstraintLayout rootView, final ErrorView errorView, final StyledPlayerView styledPlayerView,
                              final FrameLayout frameLayout, final ImageView imageView, final ImageView imageView2,
                              final ProgressBar progressBar, final ConstraintLayout constraintLayout, final TextView textView) {
        this.rootView = rootView;
        this.playerView = styledPlayerView;
        this.frameContainer = frameLayout;
        this.thumbnail = imageView;
        this.progressBar = progressBar;
        this.controlsLayout = constraintLayout;
        this.titleText = textView;
    }

    /**
     * Always returns the root ConstraintLayout.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
