/*
 * Binds a scrolling choice screen with a NestedScrollView root and keeps a submit button and two
 * RadioButtons. The constructor's other ten arguments, which are layout containers, guidelines and
 * three text views, are not retained.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollOptionsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RadioButton optionOneRadio;

  @NonNull
  public final RadioButton optionTwoRadio;

  /**
   * optionOneRadio and optionTwoRadio share a type and sit next to each other, so swapping them
   * still compiles but reverses which option each field refers to.
   */
  public ScrollOptionsBinding(@NonNull NestedScrollView scrollView, @NonNull Button submitButton,
      @NonNull RelativeLayout firstRelativeLayout, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull RadioButton optionOneRadio,
      @NonNull RadioButton optionTwoRadio, @NonNull RelativeLayout secondRelativeLayout,
      @NonNull ConstraintLayout container, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.optionOneRadio = optionOneRadio;
    this.optionTwoRadio = optionTwoRadio;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Callers attach the screen through this root and reach the button and options through the
    // fields.
    return scrollView;
  }
}
