/*
 * Binds a paged screen rooted in a NestedScrollView. It keeps a ViewPager2, a DotsIndicator, an
 * action button and the title and subtitle texts. The containers, guidelines, RelativeLayout and
 * one other TextView are accepted but not retained.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import androidx.viewbinding.ViewBinding;

public final class ViewPagerBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final DotsIndicator pageIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Kept beside pageIndicator so a caller can connect the indicator to the pager; the binding does
   * no such wiring itself.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The TextView named text comes before titleText and subtitleText, so the three same-typed
   * arguments must stay in this order to bind the right views.
   */
  public ViewPagerBinding(@NonNull NestedScrollView scrollView, @NonNull Button actionButton,
      @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout secondContainer,
      @NonNull DotsIndicator pageIndicator, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull Guideline thirdGuideline,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView text,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ViewPager2 viewPager) {
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.pageIndicator = pageIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollView;
  }
}
