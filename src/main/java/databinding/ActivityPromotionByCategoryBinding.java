/*
 * Keeps the views of the promotion-by-category screen as final fields, set once by the
 * constructor.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import id.co.braretro.base.BaseToolbarView;

/**
 * Binding of activity_promotion_by_category: toolbar, category title and the refreshable promotion list.
 */
public final class ActivityPromotionByCategoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout container;
    public final RecyclerView recyclerDataList;
    public final SwipeRefreshLayout swipeRefreshDataList;
    public final BaseToolbarView toolbar;
    public final TextView tvTitle;

    /**
     * Each field is exactly the argument passed; no view is looked up or checked here.
     */
    public ActivityPromotionByCategoryBinding(ConstraintLayout rootView, LinearLayout container,
                                              RecyclerView recyclerDataList, SwipeRefreshLayout swipeRefreshDataList,
                                              BaseToolbarView toolbar, TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerDataList = recyclerDataList;
        this.swipeRefreshDataList = swipeRefreshDataList;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the rootView argument unchanged, the one view the ViewBinding contract asks for.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
