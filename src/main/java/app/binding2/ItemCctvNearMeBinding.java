/*
 * Carries the eighteen views of a near-me CCTV row as final fields that the constructor sets once.
 * getRoot returns root typed as ConstraintLayout, so callers need no cast.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one item_cctv_near_me row, built by CctvViewHolder.create after it looked each one up.
 */
public final class ItemCctvNearMeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final ImageView appCompatImageView;
  @NonNull
  public final ImageView btnFavorite;
  @NonNull
  public final ImageView btnShare;
  @NonNull
  public final ImageView btnViews;
  @NonNull
  public final CardView cardMaintenance;
  /**
   * cctvContentDisable and cctvContentEnabled are separate layouts of the same type. The binding
   * does nothing to keep their visibility in step, so any switching between them is the caller's
   * work.
   */
  @NonNull
  public final ConstraintLayout cctvContentDisable;
  @NonNull
  public final ConstraintLayout cctvContentEnabled;
  @NonNull
  public final CardView cvCctv;
  @NonNull
  public final ImageView imgCctvNearMe;
  @NonNull
  public final ImageView ivPlay;
  @NonNull
  public final LinearLayout lnMenu;
  @NonNull
  public final ProgressBar progressBar;
  /**
   * separatorView and view are both plain View, so they take only generic View calls and are easy
   * to confuse when passed in.
   */
  @NonNull
  public final View separatorView;
  @NonNull
  public final AppCompatTextView tvGardeVoCity;
  @NonNull
  public final AppCompatTextView tvCctvName;
  @NonNull
  public final AppCompatTextView tvTotalViews;
  @NonNull
  public final View view;

  public ItemCctvNearMeBinding(@NonNull ConstraintLayout root, @NonNull ImageView appCompatImageView,
      @NonNull ImageView btnFavorite, @NonNull ImageView btnShare, @NonNull ImageView btnViews,
      @NonNull CardView cardMaintenance, @NonNull ConstraintLayout cctvContentDisable,
      @NonNull ConstraintLayout cctvContentEnabled, @NonNull CardView cvCctv,
      @NonNull ImageView imgCctvNearMe, @NonNull ImageView ivPlay, @NonNull LinearLayout lnMenu,
      @NonNull ProgressBar progressBar, @NonNull View separatorView,
      @NonNull AppCompatTextView tvGardeVoCity, @NonNull AppCompatTextView tvCctvName,
      @NonNull AppCompatTextView tvTotalViews, @NonNull View view) {
    this.root = root;
    this.appCompatImageView = appCompatImageView;
    this.btnFavorite = btnFavorite;
    this.btnShare = btnShare;
    this.btnViews = btnViews;
    this.cardMaintenance = cardMaintenance;
    this.cctvContentDisable = cctvContentDisable;
    this.cctvContentEnabled = cctvContentEnabled;
    this.cvCctv = cvCctv;
    this.imgCctvNearMe = imgCctvNearMe;
    this.ivPlay = ivPlay;
    this.lnMenu = lnMenu;
    this.progressBar = progressBar;
    this.separatorView = separatorView;
    this.tvGardeVoCity = tvGardeVoCity;
    this.tvCctvName = tvCctvName;
    this.tvTotalViews = tvTotalViews;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
