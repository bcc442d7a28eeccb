/*
 * Holds the eight views of a detail-screen CCTV row. The root is a CardView, not a layout, and
 * getRoot returns it with that type so callers can use card methods directly.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one item_cctv_near_me_on_detail row, looked up by CctvListAdapter.
 */
public final class ItemCctvNearMeOnDetailBinding implements ViewBinding {
  @NonNull
  public final CardView root;
  @NonNull
  public final ImageView appCompatImageView;
  @NonNull
  public final ConstraintLayout cctvUnderMaintenance;
  @NonNull
  public final ConstraintLayout frmImage;
  @NonNull
  public final ImageView imgCctvNearMe;
  @NonNull
  public final ImageView ivPlay;
  @NonNull
  public final AppCompatTextView cityName;
  @NonNull
  public final AppCompatTextView cctvName;

  /**
   * Positional arguments include three ImageView, two ConstraintLayout and two AppCompatTextView.
   * Swapping cityName and cctvName, or two of the images, compiles but binds the wrong view.
   */
  public ItemCctvNearMeOnDetailBinding(@NonNull CardView root, @NonNull ImageView appCompatImageView,
      @NonNull ConstraintLayout cctvUnderMaintenance, @NonNull ConstraintLayout frmImage,
      @NonNull ImageView imgCctvNearMe, @NonNull ImageView ivPlay,
      @NonNull AppCompatTextView cityName, @NonNull AppCompatTextView cctvName) {
    this.root = root;
    this.appCompatImageView = appCompatImageView;
    this.cctvUnderMaintenance = cctvUnderMaintenance;
    this.frmImage = frmImage;
    this.imgCctvNearMe = imgCctvNearMe;
    this.ivPlay = ivPlay;
    this.cityName = cityName;
    this.cctvName = cctvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }
}
