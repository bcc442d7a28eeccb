/*
 * Watches the home scroll container and, once it is scrolled to the very bottom, sets the
 * fragment's isRewardsReady flag and posts an EVENT_NEXT_PAGE result to the child fragment
 * manager.
 */
package homescreen

import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import app.binding2.HomeBinding
import id.co.cyvaren.presentation.home.HomeFragment

class HomeScrollListener(private val binding: HomeBinding, private val fragment: HomeFragment): ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val view1 = binding.scrollContainer.getChildAt(binding.scrollContainer.childCount - 1)
        // diff is zero when the last child's bottom meets the visible bottom edge, for example a
        // bottom of 2000 with a height of 800 and a scrollY of 1200.
        val diff: Int = view1.bottom - (binding.scrollContainer.height + binding.scrollContainer
            .scrollY)
        if (diff == 0 && !fragment.isRewardsReady) {
            // Bottom of the content reached: ask for the next page only once
            fragment.isRewardsReady = true
            fragment.childFragmentManager.setFragmentResult(
                "EVENT_NEXT_PAGE",
                bundleOf(
                    "bundleKey" to true
                )
            )

        }
    }
}
