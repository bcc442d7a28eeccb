/*
 * Binds a scrolling input screen with a NestedScrollView root. It keeps a banner image, a submit
 * button, an EditText and a message text. The other nine arguments, including a nested
 * ConstraintBinding and a ProgressBar, are required by the constructor but not retained.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import app.databinding.promo.ConstraintBinding;
import androidx.viewbinding.ViewBinding;

public final class ScrollEditBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView messageText;

  /**
   * messageText is followed by two more TextView arguments. The three must stay in this order, or
   * a different text view is bound as the message.
   */
  public ScrollEditBinding(@NonNull NestedScrollView scrollView, @NonNull ImageView bannerImage,
      @NonNull Button submitButton, @NonNull EditText inputField,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull ConstraintBinding constraintBinding, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout firstRelativeLayout,
      @NonNull RelativeLayout secondRelativeLayout, @NonNull TextView messageText,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.scrollView = scrollView;
    this.bannerImage = bannerImage;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the scroll view, the same object as the scrollView field.
    return scrollView;
  }
}
