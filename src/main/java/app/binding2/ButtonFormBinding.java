/*
 * Binds a form screen's views. The constructor takes a root ConstraintLayout plus thirty other
 * views and keeps eight of them as public final fields: the root, a submit button, an input field,
 * two images, a BaseToolbarView and two text views. getRoot hands back the root, so a caller
 * attaches the whole screen through it and reaches the children through the fields.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import id.co.braretro.base.BaseToolbarView;
import androidx.viewbinding.ViewBinding;

public final class ButtonFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final BaseToolbarView toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Arguments are matched by position only. The two ImageView parameters, closeImage then
   * backImage, and the two TextViews right after toolbar must not be swapped, because the compiler
   * cannot catch a swap of same-typed arguments. The nine guidelines, the containers and the seven
   * trailing text views must still be supplied, but they cannot be read back from the binding.
   */
  public ButtonFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button submitButton,
      @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout secondContainer,
      @NonNull EditText inputField, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull Guideline thirdGuideline,
      @NonNull Guideline fourthGuideline, @NonNull Guideline fifthGuideline,
      @NonNull Guideline sixthGuideline, @NonNull Guideline seventhGuideline,
      @NonNull Guideline eighthGuideline, @NonNull Guideline ninthGuideline,
      @NonNull ImageView closeImage, @NonNull ImageView backImage,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout thirdContainer,
      @NonNull RelativeLayout firstRelativeLayout, @NonNull ConstraintLayout fourthContainer,
      @NonNull RelativeLayout secondRelativeLayout, @NonNull BaseToolbarView toolbar,
      @NonNull TextView titleText, @NonNull TextView descriptionText,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView seventhText) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.closeImage = closeImage;
    this.backImage = backImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
