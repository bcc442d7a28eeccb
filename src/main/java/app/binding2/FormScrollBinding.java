/*
 * Holds typed references to a scrolling form with a toolbar, email and password inputs with their
 * TextInputLayout wrappers, a phone TextInputLayout and a submit button; getRoot returns the
 * NestedScrollView root.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;

import id.co.braretro.base.BaseToolbarView;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} implementation.
 */
public final class FormScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Only the wrapper is kept for this entry; no EditText field is stored beside it the way
   * emailInput and passwordInput are.
   */
  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final BaseToolbarView toolbar;

  /**
   * Six arguments are not stored: constraintLayout, firstInput, phoneContainer, root,
   * inputContainer and tvTitle, so those views have to be found through rootView when needed.
   */
  public FormScrollBinding(@NonNull NestedScrollView rootView, @NonNull Button submitButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText firstInput,
      @NonNull EditText emailInput, @NonNull EditText passwordInput,
      @NonNull LinearLayout phoneContainer, @NonNull LinearLayout root,
      @NonNull RelativeLayout inputContainer, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull BaseToolbarView toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
