/*
 * Gives typed access to the message text and the two buttons of a frame-layout dialog, with
 * getRoot returning the frame passed in.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} implementation.
 */
public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView messageText;

  /**
   * Arguments list the positive button before the negative one, the reverse of the field order,
   * and the three guidelines are accepted without being kept.
   */
  public DialogButtonsBinding(@NonNull FrameLayout rootView, @NonNull Button positiveButton,
      @NonNull Button negativeButton, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
