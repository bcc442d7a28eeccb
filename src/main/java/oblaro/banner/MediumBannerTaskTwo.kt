/*
 * Opens the medium banner activity's link, then loads its promotion, always in that order.
 */
package oblaro.banner

import id.co.cyvaren.presentation.oblaro.mediumbanner.OblaRoBannerMediumActivity

class MediumBannerTaskTwo(private val activity: OblaRoBannerMediumActivity) : Function0<Unit> {
    override fun invoke() {
        activity.openBannerLink()
        activity.loadPromotion()
    }
}
