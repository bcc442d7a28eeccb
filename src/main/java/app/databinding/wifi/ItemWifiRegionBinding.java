/*
 * Holds the views of one Wi-Fi region row, so an adapter can fill them without looking them up.
 * The constructor stores the four views as given, and getRoot returns the row's outer layout.
 */
package app.databinding.wifi;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one Wi-Fi region row (item_wifi_region).
 */
public final class ItemWifiRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgWifi;

  @NonNull
  public final TextView tvRegionName;

  /**
   * Nothing is checked here; the NonNull marks leave it to the caller to pass every view.
   */
  public ItemWifiRegionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgWifi, @NonNull TextView tvRegionName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgWifi = imgWifi;
    this.tvRegionName = tvRegionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
