/*
 * Holds the views of the add-route sheet as final fields, so callers reach each one without
 * looking it up again. The constructor only stores what it is given, and getRoot hands back
 * rootView as the sheet's content view.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the "add CCTV route" bottom sheet (bottom_sheet_add_cctv_route), built by
 * AddCctvRouteBottomSheet from the views it looks up.
 */
public final class AddCctvRouteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatEditText edtRouteName;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivClose;

  public AddCctvRouteBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull AppCompatEditText edtRouteName,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtRouteName = edtRouteName;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
