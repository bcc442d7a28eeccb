/*
 * A bottom navigation bar with four tabs, home, inbox, point and profile, each made of an icon and
 * a clickable frame. setCurrentPage turns one index into one active tab, and each set…Active
 * method swaps that tab's icon between its on and off drawable. The active tab's frame is disabled
 * so it does not respond while it is current, and the other tabs stay enabled. The icons, frames
 * and layout are public nullable fields assigned from outside, and every update uses safe calls,
 * so an unset view is skipped silently.
 */
package id.co.cyvaren.utils.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import id.co.cyvaren.R
import navigation.BaseNavigationLayout

class BottomNavigationCyvaren constructor(context: Context, attributeSet: AttributeSet) :
    BaseNavigationLayout(context, attributeSet) {

    var homeIcon: ImageView? = null
    var inboxIcon: ImageView? = null
    var profileIcon: ImageView? = null
    var pointIcon: ImageView? = null
    var homeTab: FrameLayout? = null
    var inboxTab: FrameLayout? = null
    var profileTab: FrameLayout? = null
    var pointTab: FrameLayout? = null
    var navLayout: LinearLayout? = null

    private val clickHome: FrameLayout = homeTab!!
    private val clickInbox: FrameLayout = inboxTab!!
    private val clickProfile: FrameLayout = profileTab!!
    private val clickHistoryPoint: FrameLayout = pointTab!!
    private val navParent: LinearLayout? = navLayout

    /**
     * Index 0 is home, 1 inbox, 2 point and 3 profile; any other value changes nothing and leaves
     * the previous selection showing.
     */
    fun setCurrentPage(page: Int) {
        when (page) {
            0 -> {
                setHomeActive(true)
                setInboxActive(false)
                setPointActive(false)
                setProfileActive(false)
            }
            1 -> {
                setHomeActive(false)
                setInboxActive(true)
                setPointActive(false)
                setProfileActive(false)
            }
            2 -> {
                setHomeActive(false)
                setInboxActive(false)
                setPointActive(true)
                setProfileActive(false)
            }
            3 -> {
                setHomeActive(false)
                setInboxActive(false)
                setPointActive(false)
                setProfileActive(true)
            }
        }
    }

    /**
     * true marks this tab as the current page with the on icon and a disabled frame; false
     * restores the off icon and re-enables the frame. The other three setters follow the same
     * pattern.
     */
    fun setHomeActive(enabled: Boolean) {
        if (enabled) {
            homeIcon?.setImageResource(R.drawable.ic_navigation_on_home)
            homeTab?.isEnabled = false
        } else {
            homeIcon?.setImageResource(R.drawable.ic_navigation_off_home)
            homeTab?.isEnabled = true

        }
    }

    fun setInboxActive(enabled: Boolean) {
        if (enabled) {
            inboxIcon?.setImageResource(R.drawable.ic_navigation_on_inbox)
            inboxTab?.isEnabled = false
        } else {
            inboxIcon?.setImageResource(R.drawable.ic_navigation_off_inbox)
            inboxTab?.isEnabled = true
        }
    }

    fun setProfileActive(enabled: Boolean) {
        if (enabled) {
            profileIcon?.setImageResource(R.drawable.ic_navigation_on_profile)
            profileTab?.isEnabled = false
        } else {
            profileIcon?.setImageResource(R.drawable.ic_navigation_off_profile)
            profileTab?.isEnabled = true
        }
    }

    fun setPointActive(enabled: Boolean) {
        if (enabled) {
            pointIcon?.setImageResource(R.drawable.ic_navigation_on_point)
            pointTab?.isEnabled = false
        } else {
            pointIcon?.setImageResource(R.drawable.ic_navigation_off_point)
            pointTab?.isEnabled = true
        }
    }

    fun getClickHome(): FrameLayout {
        return clickHome
    }

    fun getClickProfile(): FrameLayout {
        return clickProfile
    }

    fun getClickInbox(): FrameLayout {
        return clickInbox
    }

    fun getClickHistoryPoint(): FrameLayout {
        return clickHistoryPoint
    }

    /**
     * navParent was copied from navLayout when the object was built, so assigning navLayout later
     * does not change what this returns.
     */
    fun getNavParent(): LinearLayout? {
        return navParent
    }

}
