/*
 * Gathers the views of a frame-root list screen: a toolbar, a RecyclerView with a
 * SwipeRefreshLayout, an empty-state layout with a retry button, a content layout and a nested
 * binding for an included layout. Callers read them through final fields, and getRoot returns the
 * frame root.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.braretro.base.BaseToolbarView;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} implementation.
 */
public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Another binding rather than a view, so the included layout's views are reached through its
   * fields.
   */
  @NonNull
  public final MultiStateBinding includedBinding;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final BaseToolbarView toolbar;

  /**
   * labelText is accepted but not stored, and includedBinding is passed last even though it is the
   * first field assigned.
   */
  public RecyclerListBinding(@NonNull FrameLayout rootView, @NonNull Button retryButton,
      @NonNull LinearLayout emptyState, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull BaseToolbarView toolbar,
      @NonNull TextView labelText, @NonNull ConstraintLayout contentLayout,
      @NonNull MultiStateBinding includedBinding) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.emptyState = emptyState;
    this.retryButton = retryButton;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
