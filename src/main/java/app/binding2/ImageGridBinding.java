/*
 * Binds a scrolling grid screen whose root is a NestedScrollView. The constructor takes
 * twenty-three views and keeps nine: the root, four images, an action button and three
 * LinearLayout rows. getRoot returns the scroll view, and callers reach the grid cells only
 * through the public fields.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ImageGridBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  /**
   * Arguments are matched by position only. rowOne comes seventh, while rowTwo and rowThree come
   * after three other LinearLayouts, so a reordered call would silently bind the wrong rows.
   * fifthImage, the guidelines, the containers, the fourth LinearLayout and the text views are not
   * retained.
   */
  public ImageGridBinding(@NonNull NestedScrollView scrollView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull Button actionButton, @NonNull LinearLayout rowOne,
      @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout secondContainer,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull ImageView fifthImage, @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull LinearLayout thirdLinearLayout,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull LinearLayout fourthLinearLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull ConstraintLayout thirdContainer) {
    this.scrollView = scrollView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.actionButton = actionButton;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollView;
  }
}
