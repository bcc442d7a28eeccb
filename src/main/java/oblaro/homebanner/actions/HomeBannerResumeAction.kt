/*
 * No-argument action that runs OblaRoBannerActivity.openBannerLink, then loadPromotion, for the
 * held activity.
 */
package oblaro.homebanner.actions

import id.co.cyvaren.presentation.oblaro.homebanner.OblaRoBannerActivity

class HomeBannerResumeAction(private val activity: OblaRoBannerActivity) : Function0<Unit> {
    override fun invoke() {
        OblaRoBannerActivity.openBannerLink(activity)
        OblaRoBannerActivity.loadPromotion(activity)
    }
}
