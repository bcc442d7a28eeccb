package callbacks

/**
 * What a home banner page asks of the screen that shows it.
 */
interface BannerCallbacks {
    fun isUserLoggedIn(): Boolean

    fun openPreferences()
}
