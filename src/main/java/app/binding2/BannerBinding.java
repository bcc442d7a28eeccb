/*
 * Keeps direct references to the views of a banner layout, a frame root holding a banner pager and
 * a second frame layout, so callers reach them without lookups by id. The constructor only stores
 * the three references, and getRoot returns the root frame.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} implementation.
 */
public final class BannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final FrameLayout indicatorContainer;

  public BannerBinding(@NonNull FrameLayout rootView, @NonNull BannerViewPager bannerPager,
      @NonNull FrameLayout indicatorContainer) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.indicatorContainer = indicatorContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
