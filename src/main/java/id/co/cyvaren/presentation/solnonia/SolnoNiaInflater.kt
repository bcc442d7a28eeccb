/*
 * Builds the FragmentHomeRewardsBinding that SolnoNiaFragment uses as its bindingInflater. It
 * inflates fragment_home_rewards and confirms that container_progressbar, container_rewards,
 * rv_rewards and shimmer_rewards are present. If any of them is missing, it throws a
 * NullPointerException carrying that view's resource name, so layout errors surface at inflation
 * time.
 */
package id.co.cyvaren.presentation.solnonia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import id.co.cyvaren.R
import id.co.cyvaren.databinding.FragmentHomeRewardsBinding

object SolnoNiaInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeRewardsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeRewardsBinding {
        // Inflating with attach false returns the root itself. The root is added to parent only
        // when attachToParent is true, which then requires a non-null parent.
        val view = inflater.inflate(R.layout.fragment_home_rewards, parent, false)
        if (attachToParent) parent!!.addView(view)

        // The local views are only existence checks, and bind() builds the actual binding
        // afterwards.
        val container_progressbar = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container_progressbar) ?: return missingId(view, R.id.container_progressbar)
        val container_rewards = ViewBindings.findChildViewById<LinearLayout>(view, R.id.container_rewards) ?: return missingId(view, R.id.container_rewards)
        val rv_rewards = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_rewards) ?: return missingId(view, R.id.rv_rewards)
        val shimmer_rewards = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_rewards) ?: return missingId(view, R.id.shimmer_rewards)

        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        // The generated binding's constructor is private; bind() fills the same views into it.
        view as FrameLayout
        return FragmentHomeRewardsBinding.bind(view)
    }

    /**
     * Declared as returning Nothing so it can stand after ?: with return, where a binding value
     * would otherwise be expected.
     */
    private fun missingId(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
