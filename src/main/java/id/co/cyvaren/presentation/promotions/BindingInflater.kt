/*
 * Inflates the promotion-by-category layout and binds its five required child views, in the same
 * way a generated ViewBinding inflate method does. The object is itself the inflater function, so
 * it can be passed where a (LayoutInflater) -> binding is expected, as the activity's base class
 * constructor does.
 */
package id.co.cyvaren.presentation.promotions

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import databinding.ActivityPromotionByCategoryBinding
import id.co.braretro.base.BaseToolbarView
import id.co.cyvaren.R

object BindingInflater : (LayoutInflater) -> ActivityPromotionByCategoryBinding {
    override fun invoke(inflater: LayoutInflater): ActivityPromotionByCategoryBinding {
        // Inflated with no parent and attachToRoot false, so the caller is responsible for
        // attaching the root view.
        val rootView = inflater.inflate(R.layout.activity_promotion_by_category, null, false)
        val id: Int
        // Each view is looked up in turn, and the first missing one records its ID and skips the
        // rest; for example, with container found but recycler_data_list absent, the error names
        // recycler_data_list.
        val container = ViewBindings.findChildViewById<View>(rootView, R.id.container) as LinearLayout?
        if (container == null) {
            id = R.id.container
        } else {
            val recyclerDataList = ViewBindings.findChildViewById<View>(rootView, R.id.recycler_data_list) as RecyclerView?
            if (recyclerDataList == null) {
                id = R.id.recycler_data_list
            } else {
                val swipeRefreshDataList = ViewBindings.findChildViewById<View>(rootView, R.id.swipe_refresh_data_list) as SwipeRefreshLayout?
                if (swipeRefreshDataList == null) {
                    id = R.id.swipe_refresh_data_list
                } else {
                    val toolbar = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar) as BaseToolbarView?
                    if (toolbar == null) {
                        id = R.id.toolbar
                    } else {
                        val tvTitle = ViewBindings.findChildViewById<View>(rootView, R.id.tv_title) as TextView?
                        if (tvTitle == null) {
                            id = R.id.tv_title
                        } else {
                            // The root is cast to ConstraintLayout, which throws if the layout's
                            // root is another view type.
                            return ActivityPromotionByCategoryBinding(rootView as ConstraintLayout, container, recyclerDataList, swipeRefreshDataList, toolbar, tvTitle )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
