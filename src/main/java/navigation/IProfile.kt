package navigation

/**
 * Implemented by the host of the profile tab: opens the change-phone screen for the given number,
 * whose result the host hands back to the profile.
 */
interface IProfile {
    fun navigateToReward(page: String)
}
