/*
 * Binds a detail screen with a ConstraintLayout root. It pairs a ShimmerFrameLayout, a ProgressBar
 * and an ErrorView with header and body layouts, a toolbar, an icon and four text views. The
 * constructor keeps every argument except extraText, and getRoot returns the root.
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

public final class ShimmerDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  /**
   * errorView, shimmerLayout and progressBar are all stored, so each one is reachable from the
   * binding without a view lookup.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseToolbarView toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  /**
   * Five TextView parameters appear in a row, and extraText, the third of them, is the only one
   * not stored. captionText and footerText follow it, so inserting or removing a text argument
   * shifts which view each field receives.
   */
  public ShimmerDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout bodyLayout,
      @NonNull ErrorView errorView, @NonNull ImageView iconImage,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ProgressBar progressBar,
      @NonNull BaseToolbarView toolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView extraText, @NonNull TextView captionText,
      @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.errorView = errorView;
    this.iconImage = iconImage;
    this.shimmerLayout = shimmerLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
