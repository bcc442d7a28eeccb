/*
 * Inflates the data list layout and binds its RecyclerView and SwipeRefreshLayout, failing fast
 * with a NullPointerException that names the first required child that cannot be found. The
 * inflated root must be a LinearLayout, as inflate casts it.
 */
package app.databinding.promo;

import app.binding.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import id.co.cyvaren.R;

public final class DataListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public DataListBinding(LinearLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public static DataListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated view itself rather than parent,
        // so it can be bound; it is then added to parent only when attachToParent is true, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.base_fragment_data_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the id of the last lookup tried, so the exception names the view that
        // was missing; the recycler is checked first, so if both are absent the recycler id is
        // reported.
        int id;
        missingId: {
            id = R.id.recycler_data_list;
            RecyclerView recyclerView = ViewLookup.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_data_list;
            SwipeRefreshLayout swipeRefresh = ViewLookup.findChildViewById(root, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            return new DataListBinding((LinearLayout) root, recyclerView, swipeRefresh);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
