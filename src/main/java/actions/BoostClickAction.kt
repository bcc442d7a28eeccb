package actions

import id.co.cyvaren.presentation.wifi.zone.WifiZoneActivity

/**
 * Tap on the boost button while boosting is possible: starts a boost request.
 */
class BoostClickAction(private val activity: WifiZoneActivity) : () -> Unit {
    override fun invoke() {
        activity.onBoostClick()
    }
}
