/*
 * Toggles the fragment's isFirstLoad flag when the frame animation snaps left or right, and calls
 * flipView with the two hand images in swapped order for each side.
 */
package homescreen

import id.co.cyvaren.databinding.FragmentHomeV2Binding as HomeBinding
import id.co.cyvaren.presentation.home.HomeFragment
import id.co.cyvaren.utils.FrameLayoutAnimation
import timer.flipView

class HomeAnimationCallback(private val fragment: HomeFragment, private val binding: HomeBinding) : FrameLayoutAnimation.OnPositionListener {
    override fun onSnapLeft() {
        fragment.takeIf { it.isFirstLoad }?.apply {
            isFirstLoad = false
            // The flag is already flipped here, so with no context the side still changes but
            // flipView is skipped.
            val ctx = context ?: return
            flipView(ctx, binding.ivHandLeft, binding.ivHandRight)
        }

    }

    override fun onSnapRight() {
        fragment.takeIf { !it.isFirstLoad }?.apply {
            isFirstLoad = true
            val ctx = context ?: return
            flipView(ctx, binding.ivHandRight, binding.ivHandLeft)
        }
    }
}
