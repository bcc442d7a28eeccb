/*
 * A view binding that holds a ConstraintLayout root and three child views as final fields. getRoot
 * returns that root, which the constructor receives together with the child views that were
 * already found.
 */
package menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one home menu tile (item_menu_home): the clickable tile, its icon and its title.
 */
public final class BottomSheetCctvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnMenu;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final TextView tvMenu;

  /**
   * Only stores views that were already inflated and looked up, doing no lookup itself; the
   * annotations require every argument to be non-null.
   */
  public BottomSheetCctvBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnMenu,
      @NonNull ImageView imgMenu, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.imgMenu = imgMenu;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
