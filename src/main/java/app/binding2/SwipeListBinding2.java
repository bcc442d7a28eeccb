/*
 * Holds a ConstraintLayout root with a RecyclerView and a SwipeRefreshLayout. It stores all three
 * constructor arguments and returns the root from getRoot.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * listView comes before refreshLayout. Their types differ, so a swapped call fails to compile
   * rather than binding the wrong view.
   */
  public SwipeListBinding2(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView listView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
