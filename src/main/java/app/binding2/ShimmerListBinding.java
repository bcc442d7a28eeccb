/*
 * Holds the views of a list screen that has a ShimmerFrameLayout beside its RecyclerView, plus a
 * toolbar, a header layout and two buttons; getRoot returns the constraint-layout root.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.braretro.base.BaseToolbarView;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} implementation.
 */
public final class ShimmerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final BaseToolbarView toolbar;

  /**
   * firstButton and secondButton share a type, so the order of the first two view arguments alone
   * decides which field gets which button. The guideline, linearLayout and the three header texts
   * are taken but not kept.
   */
  public ShimmerListBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull LinearLayout headerLayout,
      @NonNull Guideline guideline, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView listView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull BaseToolbarView toolbar, @NonNull TextView tvHeader,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.shimmerLayout = shimmerLayout;
    this.secondButton = secondButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
