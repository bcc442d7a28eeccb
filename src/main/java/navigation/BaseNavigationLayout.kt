package navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import id.co.cyvaren.databinding.LayoutBottomNavigationBinding
import id.co.cyvaren.utils.widgets.BottomNavigationCyvaren

/**
 * Tab bar container: on construction it inflates layout_bottom_navigation into itself and hands
 * the tabs and their icons to the bar, before the bar's own properties read them.
 */
abstract class BaseNavigationLayout(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    init {
        val binding = LayoutBottomNavigationBinding.inflate(LayoutInflater.from(context), this, true)
        if (this is BottomNavigationCyvaren) {
            navLayout = binding.navLayout
            homeTab = binding.homeTab
            inboxTab = binding.inboxTab
            pointTab = binding.pointTab
            profileTab = binding.profileTab
            homeIcon = binding.homeIcon
            inboxIcon = binding.inboxIcon
            pointIcon = binding.pointIcon
            profileIcon = binding.profileIcon
        }
    }
}
