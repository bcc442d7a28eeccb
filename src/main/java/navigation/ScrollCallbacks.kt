package navigation

/**
 * Implemented by the host of the tab pages: hides or shows its bottom navigation bar while a page
 * scrolls.
 */
interface ScrollCallbacks {
    fun hideNavigation()
    fun showNavigation()
}
