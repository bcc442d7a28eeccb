/*
 * Exposes a scrolling screen's toolbar, two radio buttons and a submit button as final fields,
 * with getRoot returning the NestedScrollView root.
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
import androidx.core.widget.NestedScrollView;

import id.co.braretro.base.BaseToolbarView;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} implementation.
 */
public final class ScrollRadioBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final BaseToolbarView toolbar;

  /**
   * Of thirteen arguments only five are kept; the two constraint layouts, two linear layouts, the
   * relative layout and the three text views are dropped. optionTwo is passed before optionOne, so
   * mixing up the two RadioButton arguments would compile and quietly swap the fields.
   */
  public ScrollRadioBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout clAlert,
      @NonNull Button submitButton, @NonNull LinearLayout radioGroup, @NonNull LinearLayout row,
      @NonNull RadioButton optionTwo, @NonNull RadioButton optionOne,
      @NonNull RelativeLayout inputContainer, @NonNull BaseToolbarView toolbar,
      @NonNull TextView tvAlertDesc, @NonNull TextView tvTitle, @NonNull TextView tvInputLabel) {
    this.rootView = rootView;
    this.optionTwo = optionTwo;
    this.submitButton = submitButton;
    this.optionOne = optionOne;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
