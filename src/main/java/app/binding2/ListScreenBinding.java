/*
 * Binds a list screen. The constructor keeps the root ConstraintLayout, a button, a RecyclerView,
 * a SwipeRefreshLayout and the toolbar in public final fields, and getRoot returns the root so the
 * screen can be attached as one view.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import id.co.braretro.base.BaseToolbarView;

public final class ListScreenBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final Button button;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final BaseToolbarView toolbar;

    /**
     * Only the five views that have fields stay reachable through this binding. The
     * BaseToolbarView argument is stored under the field name toolbar.
     */
    public ListScreenBinding(final ConstraintLayout rootView, final Button button, final ImageView imageView,
                             final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout, final BaseToolbarView baseToolbarView,
                             final TextView textView, final TextView textView2) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = baseToolbarView;
    }

    /**
     * Always returns rootView, whatever else was passed in.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
