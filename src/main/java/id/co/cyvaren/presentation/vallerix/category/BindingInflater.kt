/*
 * Inflates the reward-category screen layout and checks, one at a time, that each required child
 * view exists before passing the root to the binding's bind(). The lookups are nested, so the
 * first view that is missing stops the chain. The shared id variable still holds that view's id,
 * and it is turned into a resource name for the thrown exception. The single instance in the
 * companion is what the activity passes to its base class as its inflate function.
 */
package id.co.cyvaren.presentation.vallerix.category

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import id.co.cyvaren.databinding.ActivityRewardCategoryBinding
import id.co.cyvaren.databinding.LayoutPointsLoyaltyBinding
import id.co.braretro.base.BaseToolbarView
import id.co.cyvaren.R

/**
 * Implements the function type (LayoutInflater) -> binding, so an instance can be passed wherever
 * an inflate function is expected.
 */
class BindingInflater : (LayoutInflater) -> ActivityRewardCategoryBinding {
    companion object {
        /**
         * A shared instance: invoke keeps no fields, so one object serves every caller.
         */
        val inflater = BindingInflater()
    }

    override fun invoke(layoutInflater: LayoutInflater): ActivityRewardCategoryBinding {
        // With a null parent and attachToRoot false, the root comes back detached, and the caller
        // is left to place it.
        val view = layoutInflater.inflate(R.layout.activity_reward_category, null, false)
        // Id of the view currently being looked up, reported if it is missing
        var id = R.id.container_progressbar
        // The progress container is checked first. On any null, control skips the remaining checks
        // and falls to the throw at the end, with id left at the lookup that failed.
        val progressBar = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (progressBar != null) {
            id = R.id.iv_empty_reward_category
            val empty = ViewBindings.findChildViewById<ImageView>(view, id)
            if (empty != null) {
                id = R.id.layout_empty_reward_category
                val layoutEmpty = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                if (layoutEmpty != null) {
                    id = R.id.points_loyalty
                    val pointsView = ViewBindings.findChildViewById<View>(view, id)
                    if (pointsView != null) {
                        // Binding the included points layout also checks that layout's own inner
                        // views, so a missing inner view throws here before the outer checks
                        // continue.
                        val promotionBinding = LayoutPointsLoyaltyBinding.bind(pointsView)
                        id = R.id.rv_reward_category
                        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (recycler != null) {
                            id = R.id.shimmer_reward_category
                            val shimmer = ViewBindings.findChildViewById<FrameLayout>(view, id)
                            if (shimmer != null) {
                                id = R.id.swipe_refresh_reward_category
                                val swipe = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                                if (swipe != null) {
                                    id = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<BaseToolbarView>(view, id)
                                    if (toolbar != null) {
                                        id = R.id.tv_title
                                        val title = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (title != null) {
                                            // The generated binding's constructor is private;
                                            // bind() fills the same views into it.
                                            view as ConstraintLayout
                                            return ActivityRewardCategoryBinding.bind(view)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the toolbar is absent, id is
        // still R.id.toolbar and its full resource name is used.
        val resName = view.resources.getResourceName(id)
        val missingId = "Missing required view with ID: "
        // Callers get a NullPointerException whose message is the fixed prefix followed by the
        // resource name.
        throw NullPointerException(missingId.plus(resName))
    }
}
