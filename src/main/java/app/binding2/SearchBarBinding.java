/*
 * Provides typed access to a toolbar, two text views, an EditText and an AppCompat image view
 * inside a constraint-layout root, which getRoot returns.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import id.co.braretro.base.BaseToolbarView;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} implementation.
 */
public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final BaseToolbarView toolbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The five Guideline arguments and the TextView named guideline are not stored. titleText,
   * subtitleText and guideline are all TextViews, so the compiler cannot catch a swap among them;
   * only position decides which becomes which field.
   */
  public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull EditText searchInput, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull AppCompatImageView clearIcon,
      @NonNull BaseToolbarView toolbar, @NonNull TextView subtitleText,
      @NonNull TextView guideline) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
