/*
 * Serves two different card layouts through one class: each constructor stamps a fixed variant
 * number and fills the same seven fields with that layout's views. Fields whose view type differs
 * between the two layouts are typed Object, so readers cast according to variant. getRoot and
 * getRootLayout both switch on variant, yet every branch returns rootLayout, so the result never
 * depends on it.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} implementation.
 */
public final class CardBinding implements ViewBinding {
  /**
   * 0 when built by the constructor taking guidelines and relative layouts, 1 when built by the
   * one taking a card, a progress bar and text views; it is final, so a binding never changes
   * layout.
   */
  public final int variant;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds a Guideline in variant 0 and a ProgressBar in variant 1, which is why it is typed
   * Object.
   */
  @NonNull
  public final Object middleView;

  @NonNull
  public final ImageView iconView;

  /**
   * A RelativeLayout in variant 0 and a TextView in variant 1; rightCard follows the same split.
   */
  @NonNull
  public final Object leftCard;

  @NonNull
  public final Object rightCard;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Variant 1: bottomCard, centerCard and bubbleCard are not kept, and the four text views go to
   * titleText, subtitleText, leftCard and rightCard in the order the assignments below show.
   */
  public CardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout bottomCard,
      @NonNull ConstraintLayout centerCard, @NonNull CardView bubbleCard,
      @NonNull TextView statusText, @NonNull ImageView iconCard,
      @NonNull ProgressBar progressCard, @NonNull TextView valueText,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.variant = 1;
    this.rootLayout = rootLayout;
    this.titleText = statusText;
    this.iconView = iconCard;
    this.middleView = progressCard;
    this.subtitleText = valueText;
    this.leftCard = titleText;
    this.rightCard = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
      return getRootLayout();
      default:
      return getRootLayout();
    }
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    switch (variant) {
      case 0:
      return rootLayout;
      default:
      return rootLayout;
    }
  }

  public CardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout layout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline middleView,
      @NonNull ImageView iconView, @NonNull RelativeLayout leftCard,
      @NonNull RelativeLayout rightCard) {
    this.variant = 0;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.middleView = middleView;
    this.iconView = iconView;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
  }
}
