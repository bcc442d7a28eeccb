/*
 * Binds a card item whose root is a ConstraintLayout and exposes a thumbnail ImageView and a title
 * TextView. The CardView argument is required by the constructor but is not kept, and getRoot
 * returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * Only the three views stored below can be read back from this binding.
   */
  public CardTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull CardView cardView,
      @NonNull ImageView thumbnailImage, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
