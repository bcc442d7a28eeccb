/*
 * Exposes a button and a text view from a constraint-layout screen as typed fields, with getRoot
 * returning the root that was passed in.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} implementation.
 */
public final class ButtonTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  /**
   * All four Guideline arguments are accepted but not stored, so no field refers to them and any
   * code that needs one must find it through rootView.
   */
  public ButtonTextBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Button actionButton, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
