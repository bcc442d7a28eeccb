/*
 * Bundles a constraint-layout root with the bottom navigation widget and the ViewPager2 it holds,
 * giving callers typed fields instead of lookups by id. Nothing is created here: the constructor
 * stores the given views and getRoot returns rootView unchanged.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import id.co.cyvaren.utils.widgets.BottomNavigationCyvaren;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} implementation.
 */
public final class BottomNavBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationCyvaren bottomNav;

  @NonNull
  public final ViewPager2 viewPager;

  public BottomNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationCyvaren bottomNav, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
