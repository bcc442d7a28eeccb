/*
 * No-argument action calling OblaRoBannerActivity.openBannerLink first and loadPromotion second
 * for the held activity.
 */
package oblaro.homebanner.actions

import id.co.cyvaren.presentation.oblaro.homebanner.OblaRoBannerActivity

class HomeBannerSetupAction(private val activity: OblaRoBannerActivity) : Function0<Unit> {
    override fun invoke() {
        OblaRoBannerActivity.openBannerLink(activity)
        OblaRoBannerActivity.loadPromotion(activity)
    }
}
