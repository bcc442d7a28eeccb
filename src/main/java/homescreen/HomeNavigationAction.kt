/*
 * Maps a home menu index to an activity and opens it through the fragment's startActivityWithFade;
 * as a Function1 it can be passed wherever an (Int) -> Unit handler is expected.
 */
package homescreen

import id.co.cyvaren.presentation.cctv.CctvActivity
import id.co.cyvaren.presentation.cctvroute.CctvRouteActivity
import id.co.cyvaren.presentation.home.HomeFragment
import id.co.cyvaren.presentation.loyalty.LoyaltyActivity
import id.co.cyvaren.presentation.promotions.PromotionsActivity
import id.co.cyvaren.presentation.wifi.WifiRegionActivityV2

class HomeNavigationAction(private val fragment: HomeFragment): Function1<Int, Unit> {
    override fun invoke(int: Int) {
        // Indices 0 to 4 map to fixed screens; any other value opens nothing.
        when (int) {
            0 -> fragment.startActivityWithFade(WifiRegionActivityV2::class.java)
            1 -> fragment.startActivityWithFade(CctvActivity::class.java)
            2 -> fragment.startActivityWithFade(PromotionsActivity::class.java)
            3 -> fragment.startActivityWithFade(LoyaltyActivity::class.java)
            4 -> fragment.startActivityWithFade(CctvRouteActivity::class.java)
        }
    }
}
