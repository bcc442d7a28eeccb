/*
 * Binds a list screen rooted in a FrameLayout and exposes its RecyclerView and SwipeRefreshLayout.
 * The BaseToolbarView and TextView arguments are required but not kept, so a caller that needs the
 * toolbar cannot get it from this binding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.braretro.base.BaseToolbarView;
import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FrameRecyclerBinding(@NonNull FrameLayout rootLayout, @NonNull RecyclerView listView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull BaseToolbarView toolbar,
      @NonNull TextView text) {
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the FrameLayout given to the constructor, the same object as rootLayout.
    return rootLayout;
  }
}
