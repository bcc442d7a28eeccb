/*
 * Binds a two-button layout and keeps its ConstraintLayout root, primaryButton and
 * secondaryButton. The guidelines, the two images and the text view passed to the constructor are
 * not retained.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class TwoButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * The two Button parameters are adjacent and share a type, so their order alone decides which
   * one is primary.
   */
  public TwoButtonBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView text) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
