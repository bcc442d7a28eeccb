/*
 * Binds a loading screen. The binding keeps a ConstraintLayout root plus a ShimmerFrameLayout, a
 * ProgressBar, an ErrorView, content and action layouts, a toolbar, a logo image and three text
 * views. All but two of the thirteen constructor arguments are kept, and getRoot returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.braretro.base.BaseToolbarView;
import id.co.braretro.utility.richview.ErrorView;
import androidx.viewbinding.ViewBinding;

public final class ShimmerLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseToolbarView toolbar;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  /**
   * labelText and valueText come before the two extra texts, and footerText comes after them.
   * Those two extras are the only arguments not stored, so all five TextViews must keep this
   * order.
   */
  public ShimmerLoadingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout actionLayout,
      @NonNull ErrorView errorView, @NonNull ImageView logoImage,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ProgressBar progressBar,
      @NonNull BaseToolbarView toolbar, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull TextView firstExtraText, @NonNull TextView secondExtraText,
      @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.errorView = errorView;
    this.logoImage = logoImage;
    this.shimmerLayout = shimmerLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootLayout, the ConstraintLayout given as the first argument.
    return rootLayout;
  }
}
