/*
 * Binds a screen with a ConstraintLayout root that combines three nested bindings (a
 * ListHeaderBinding, a BottomSheetPromotionSetFilterBinding and an ItemCctvRouteEmptyBinding) with
 * a toolbar, a title, two divider views and a ViewAnimator. The constructor keeps every argument
 * except the LinearLayoutCompat, and getRoot returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.promo.ItemCctvRouteEmptyBinding;
import id.co.braretro.base.BaseToolbarView;
import androidx.viewbinding.ViewBinding;

public final class ViewAnimatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ListHeaderBinding headerBinding;

  @NonNull
  public final BottomSheetPromotionSetFilterBinding itemBinding;

  /**
   * Its type is ItemCctvRouteEmptyBinding; the BaseToolbarView is the separate toolbar field.
   */
  @NonNull
  public final ItemCctvRouteEmptyBinding toolbarBinding;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final BaseToolbarView toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * A ViewAnimator shows one child at a time, and callers choose which child is shown through this
   * field.
   */
  @NonNull
  public final ViewAnimator contentSwitcher;

  public ViewAnimatorBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ListHeaderBinding headerBinding,
      @NonNull BottomSheetPromotionSetFilterBinding itemBinding,
      @NonNull ItemCctvRouteEmptyBinding toolbarBinding, @NonNull LinearLayoutCompat linearLayout,
      @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull BaseToolbarView toolbar,
      @NonNull TextView titleText, @NonNull ViewAnimator contentSwitcher) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.itemBinding = itemBinding;
    this.toolbarBinding = toolbarBinding;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.contentSwitcher = contentSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
