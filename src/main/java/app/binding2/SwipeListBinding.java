/*
 * Exposes a toolbar and a RecyclerView with a SwipeRefreshLayout from a constraint-layout root,
 * which getRoot returns.
 */
package app.binding2;

import android.view.View;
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
public final class SwipeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final BaseToolbarView toolbar;

  /**
   * emptyState, emptyText, buttonRetry and tvTitle are accepted but not stored, so no field refers
   * to any of those four views.
   */
  public SwipeListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout emptyState,
      @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull BaseToolbarView toolbar, @NonNull TextView emptyText, @NonNull TextView buttonRetry,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.listView = listView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
