/*
 * Function object that calls onBoostClicked on the wifi region activity.
 */
package app.wifi

import id.co.cyvaren.presentation.wifi.WifiRegionActivityV2

class WifiRegionInitAction(
    private val activity: WifiRegionActivityV2
) : () -> Any {

    override fun invoke(): Any {
        activity.onBoostClicked()
        return Unit
    }
}
