/*
 * Holds a scrolling form with a toolbar, a TextInputLayout and its TextInputEditText, a relative
 * layout and a submit button, under a NestedScrollView root that getRoot returns.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.co.braretro.base.BaseToolbarView;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} implementation.
 */
public final class TextFormBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final BaseToolbarView toolbar;

  /**
   * The formLayout argument is stored as inputContainer, while the second RelativeLayout, header,
   * is not kept. guideline3 and guideline4 are typed ImageView; they, guideline, guideline2 and
   * the four text views are not stored.
   */
  public TextFormBinding(@NonNull NestedScrollView rootView, @NonNull Button submitButton,
      @NonNull RelativeLayout formLayout, @NonNull TextInputEditText inputField,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView guideline3,
      @NonNull ImageView guideline4, @NonNull RelativeLayout header,
      @NonNull TextInputLayout inputLayout, @NonNull BaseToolbarView toolbar,
      @NonNull TextView errorText, @NonNull TextView submitLabel, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputContainer = formLayout;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
