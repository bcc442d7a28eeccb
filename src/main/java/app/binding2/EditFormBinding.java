/*
 * Collects the views of a coordinator-layout form screen: a toolbar, two text inputs, an error
 * view, a progress bar, a submit button and a button bar, a form layout, and a nested binding for
 * another layout. Callers reach every kept view through final fields, and getRoot returns the
 * coordinator root.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import id.co.braretro.base.BaseToolbarView;
import id.co.braretro.utility.richview.ErrorView;
import sheet.BottomSheetCctvBinding;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} implementation.
 */
public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A separate binding object rather than a view, so the included layout's views are reached
   * through its own fields instead of through this class.
   */
  @NonNull
  public final BottomSheetCctvBinding includedBinding;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatEditText inputOne;

  @NonNull
  public final AppCompatEditText inputTwo;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseToolbarView toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * clButton, iconView, fragmentContainer and the three hint texts are accepted but not stored;
   * the nested binding arrives mid-list, between iconView and buttonBar, though it is the first
   * field assigned.
   */
  public EditFormBinding(@NonNull CoordinatorLayout rootView, @NonNull Button submitButton,
      @NonNull ConstraintLayout formLayout, @NonNull ConstraintLayout clButton,
      @NonNull ErrorView errorView, @NonNull AppCompatEditText inputOne,
      @NonNull AppCompatEditText inputTwo, @NonNull ImageView iconView,
      @NonNull BottomSheetCctvBinding includedBinding, @NonNull LinearLayout buttonBar,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ProgressBar progressBar,
      @NonNull BaseToolbarView toolbar, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView tvHint1, @NonNull AppCompatTextView tvHint2,
      @NonNull TextView tvHint3) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.submitButton = submitButton;
    this.formLayout = formLayout;
    this.errorView = errorView;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.buttonBar = buttonBar;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
