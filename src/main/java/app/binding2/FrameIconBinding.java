/*
 * Binds a constraint-layout root that holds a frame layout and an AppCompat image view, storing
 * the three references as final fields. getRoot returns the root passed to the constructor, and no
 * field can be reassigned after construction.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} implementation.
 */
public final class FrameIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final AppCompatImageView iconView;

  public FrameIconBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout iconContainer,
      @NonNull AppCompatImageView iconView) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
