/*
 * Holds a LinearLayout root, a RecyclerView and a SwipeRefreshLayout for a pull-to-refresh list.
 * It stores every constructor argument and returns the root from getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshableListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Every argument is stored, so all three views can be read back from the fields.
   */
  public RefreshableListBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView listView,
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
