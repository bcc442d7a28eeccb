/*
 * Holds direct references to the views of one screen layout, so callers can reach an ad banner,
 * two shimmer layouts, a progress bar, error and empty layouts, a list, and several text and image
 * views without looking each one up by ID. The constructor stores the views it is given in public
 * final fields, and getRoot returns the top-level ConstraintLayout. No field can be reassigned
 * after construction, so each instance stays tied to the one view tree it was built from.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

import id.co.braretro.base.BaseToolbarView;
import id.co.braretro.utility.richview.ErrorView;

public final class HomeScreenBinding implements ViewBinding {

    /**
     * Root of the bound tree. getRoot returns this view, so whatever attaches this binding
     * receives this view.
     */
    public final ConstraintLayout rootView;

    public final AdView adView;

    public final ImageView badgeImage;

    public final LinearLayout buttonRow;

    public final AppCompatTextView captionText;

    public final ProgressBar progressBar;

    public final ConstraintLayout emptyLayout;

    public final ErrorView errorView;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView footerText;

    public final ImageView heroImage;

    public final RecyclerView recyclerView;

    public final AppCompatTextView subtitleText;

    public final ShimmerFrameLayout listShimmer;

    public final ShimmerFrameLayout loadingShimmer;

    public final ImageView primaryImage;

    public final ImageView secondaryImage;

    public final NestedScrollView scrollView;

    public final TextView messageText;

    public final AppCompatTextView titleText;

    public final BaseToolbarView toolbar;

    /**
     * The constructor does no lookup and no null check: each stored argument goes straight into
     * its field, so a null argument leaves that field null. Callers must pass views taken from the
     * same tree whose root is rootView, because getRoot hands out rootView alone.
     */
    public HomeScreenBinding(final ConstraintLayout rootView, final AdView adView, final ImageView primaryImage,
                             final ImageView secondaryImage, final ImageView imageView, final ConstraintLayout contentLayout,
                             final CardView cardView, final ErrorView errorView, final ConstraintLayout emptyLayout,
                             final ImageView heroImage, final ImageView badgeImage, final AppCompatTextView titleText,
                             final LinearLayout buttonRow, final LinearLayout linearLayout, final ShimmerFrameLayout loadingShimmer,
                             final ProgressBar progressBar, final RecyclerView recyclerView, final NestedScrollView scrollView,
                             final ShimmerFrameLayout listShimmer, final BaseToolbarView toolbar, final AppCompatTextView subtitleText,
                             final AppCompatTextView captionText, final TextView messageText, final AppCompatTextView footerText) {
        this.rootView = rootView;
        this.adView = adView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.emptyLayout = emptyLayout;
        this.heroImage = heroImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.buttonRow = buttonRow;
        this.loadingShimmer = loadingShimmer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.listShimmer = listShimmer;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    /**
     * Meets the ViewBinding contract by returning the stored root ConstraintLayout, widened to
     * View, for every call.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
