package sheet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the route screen's CCTV bottom sheet, whose root is the sheet itself.
 */
public final class BottomSheetCctvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottomSheetCctvRoute;

  public BottomSheetCctvBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.llBottomSheetCctvRoute = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
