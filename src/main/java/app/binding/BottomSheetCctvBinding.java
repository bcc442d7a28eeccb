/*
 * Holds the views of one row that were already found, so callers use fields instead of lookups by
 * id. Every view is passed in non-null and never changes, and getRoot returns the row's
 * ConstraintLayout, as ViewBinding requires.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one preference row (item_set_preferences): the icon's frame, the icon and its name.
 */
public final class BottomSheetCctvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerIcon;

  @NonNull
  public final ImageView imgPreferences;

  @NonNull
  public final AppCompatTextView txtPreferences;

  /**
   * Only stores what it is given; the caller inflates the row and finds each view first.
   */
  public BottomSheetCctvBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerIcon,
      @NonNull ImageView imgPreferences, @NonNull AppCompatTextView txtPreferences) {
    this.rootView = rootView;
    this.containerIcon = containerIcon;
    this.imgPreferences = imgPreferences;
    this.txtPreferences = txtPreferences;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
