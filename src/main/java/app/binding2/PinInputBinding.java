/*
 * Binds a PIN entry screen rooted in a NestedScrollView and keeps the PinView, a timer TextView
 * and a resend TextView. The nested ConstraintBinding, the two progress bars and the three other
 * texts are accepted by the constructor but not kept.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import app.databinding.promo.ConstraintBinding;
import com.chaos.view.PinView;
import androidx.viewbinding.ViewBinding;

public final class PinInputBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PinView pinInput;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView resendText;

  /**
   * timerText and resendText are separated by firstText in the argument list, so all three
   * TextViews must be passed in this exact order.
   */
  public PinInputBinding(@NonNull NestedScrollView scrollView,
      @NonNull ConstraintBinding constraintBinding, @NonNull ProgressBar firstProgressBar,
      @NonNull ProgressBar secondProgressBar, @NonNull PinView pinInput,
      @NonNull TextView timerText, @NonNull TextView firstText, @NonNull TextView resendText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.scrollView = scrollView;
    this.pinInput = pinInput;
    this.timerText = timerText;
    this.resendText = resendText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollView;
  }
}
