/*
 * Wraps five unrelated layouts in one class: each constructor sets a fixed variant from 0 to 4 and
 * stores that layout's views in the same seven Object-typed fields. inflate builds variant 0 from
 * the dialog_with_two_option layout, and bind builds variant 4 from an already inflated card view;
 * both look up each required child by id and throw with the resource name of the first one
 * missing. getRoot and getConstraintLayout cast rootView by variant, so a cast only succeeds when
 * variant matches the root type its constructor received.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import id.co.cyvaren.R;
import util.ViewUtils;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} implementation.
 */
public final class DialogTwoOptionBinding implements ViewBinding {
  /**
   * Records which constructor ran: 0 for a LinearLayout root, 1 to 3 for ConstraintLayout roots, 4
   * for a CardView root; getRoot relies on it to choose the cast.
   */
  public final int variant;

  /**
   * Typed Object because each constructor takes a root of a different class.
   */
  @NonNull
  public final Object rootView;

  /**
   * Like the icon and label fields, holds a different view type per variant: a Button in variants
   * 0 and 1, a CardView in 2, an ImageView in 3 and a ConstraintLayout in 4.
   */
  @NonNull
  public final Object contentLayout;

  @NonNull
  public final Object iconOne;

  @NonNull
  public final Object labelFour;

  @NonNull
  public final Object labelOne;

  @NonNull
  public final Object labelThree;

  @NonNull
  public final Object labelTwo;

  @Override
  @NonNull
  public View getRoot() {
    // Variant 0 casts to LinearLayout, 1 to 3 go through getConstraintLayout, and the default
    // branch, reached only by variant 4, casts to CardView.
    switch (variant) {
      case 0:
      return (LinearLayout) rootView;
      case 1:
      return getConstraintLayout();
      case 2:
      return getConstraintLayout();
      case 3:
      return getConstraintLayout();
      default:
      return (CardView) rootView;
    }
  }

  /**
   * Every branch casts to ConstraintLayout, so only variants 1, 2 and 3 return normally; on a
   * variant 0 or 4 binding the cast throws ClassCastException.
   */
  @NonNull
  public ConstraintLayout getConstraintLayout() {
    switch (variant) {
      case 1:
      return (ConstraintLayout) rootView;
      case 2:
      return (ConstraintLayout) rootView;
      default:
      return (ConstraintLayout) rootView;
    }
  }

  /**
   * Variant 0, built by inflate: the buttons go to contentLayout and iconOne, the three guidelines
   * to labelOne through labelThree, and the message to labelFour.
   */
  public DialogTwoOptionBinding(@NonNull LinearLayout rootView, @NonNull Button allowButton,
      @NonNull Button rejectButton, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull TextView messageText) {
    this.variant = 0;
    this.rootView = rootView;
    this.contentLayout = allowButton;
    this.iconOne = rejectButton;
    this.labelOne = guideline;
    this.labelTwo = guideline2;
    this.labelThree = guideline3;
    this.labelFour = messageText;
  }

  public DialogTwoOptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button allowButton,
      @NonNull Button rejectButton, @NonNull ImageView guidelineLeft,
      @NonNull ImageView guidelineMiddle, @NonNull TextView messageText,
      @NonNull TextView textView) {
    this.variant = 1;
    this.rootView = rootView;
    this.contentLayout = allowButton;
    this.iconOne = rejectButton;
    this.labelOne = guidelineLeft;
    this.labelTwo = guidelineMiddle;
    this.labelFour = messageText;
    this.labelThree = textView;
  }

  public DialogTwoOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView dialogLayout, @NonNull ConstraintLayout content,
      @NonNull ImageView guidelineLeft, @NonNull ImageView guidelineMiddle,
      @NonNull ProgressBar messageText, @NonNull View viewStub) {
    this.variant = 2;
    this.rootView = rootView;
    this.contentLayout = dialogLayout;
    this.iconOne = content;
    this.labelOne = guidelineLeft;
    this.labelTwo = guidelineMiddle;
    this.labelThree = messageText;
    this.labelFour = viewStub;
  }

  public DialogTwoOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ConstraintLayout guidelineRight, @NonNull ConstraintLayout imageCard,
      @NonNull AppCompatImageView imgRdSelected, @NonNull AppCompatImageView ivLogo,
      @NonNull TextView messageText) {
    this.variant = 3;
    this.rootView = rootView;
    this.contentLayout = bg;
    this.iconOne = guidelineRight;
    this.labelOne = imageCard;
    this.labelTwo = imgRdSelected;
    this.labelThree = ivLogo;
    this.labelFour = messageText;
  }

  /**
   * Variant 4, built by bind: the card is kept in rootView, and nameText goes to labelFour while
   * the other three texts fill labelOne to labelThree.
   */
  public DialogTwoOptionBinding(@NonNull CardView dialogCard,
      @NonNull ConstraintLayout parentView, @NonNull AppCompatImageView rdSelected,
      @NonNull TextView nameText, @NonNull TextView numberMonthText, @NonNull TextView offerText,
      @NonNull TextView priceText) {
    this.variant = 4;
    this.rootView = dialogCard;
    this.contentLayout = parentView;
    this.iconOne = rdSelected;
    this.labelFour = nameText;
    this.labelOne = numberMonthText;
    this.labelTwo = offerText;
    this.labelThree = priceText;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is not attached
   * anywhere and the caller must add it; the layout's root must be a LinearLayout or the cast in
   * the return fails.
   */
  @NonNull
  public static DialogTwoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_with_two_option, null, false);
    int id;
    // Each lookup stores its id before searching, so when a null result breaks out of this
    // labelled block, id still names the view that was missing.
    missingId: {
      id = R.id.btn_allow;
      Button allowButton = (Button) ViewUtils.findChildViewById(view, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button rejectButton = (Button) ViewUtils.findChildViewById(view, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = (Guideline) ViewUtils.findChildViewById(view, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = (Guideline) ViewUtils.findChildViewById(view, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = (Guideline) ViewUtils.findChildViewById(view, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = (TextView) ViewUtils.findChildViewById(view, id);
      if (messageText == null) {
        break missingId;
      }

      return new DialogTwoOptionBinding((LinearLayout) view, allowButton, rejectButton,
          guidelineLeft, guidelineMiddle, guidelineRight, messageText);
    }
    // Reached only through a break: turns the missing id into its resource name, so a layout
    // lacking btn_reject fails with a message ending in id/btn_reject.
    String missingId2 = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }

  /**
   * Binds an existing view tree instead of inflating one: rootView must itself be a CardView and
   * must contain all six children looked up below, or the same missing-id exception is thrown.
   */
  @NonNull
  public static DialogTwoOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parent_view;
      ConstraintLayout parentView = (ConstraintLayout) ViewUtils.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.rd_selected;
      AppCompatImageView rdSelected =
          (AppCompatImageView) ViewUtils.findChildViewById(rootView, id);
      if (rdSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_number_month;
      TextView numberMonthText = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (numberMonthText == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      TextView offerText = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new DialogTwoOptionBinding((CardView) rootView, parentView, rdSelected, nameText,
          numberMonthText, offerText, priceText);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
