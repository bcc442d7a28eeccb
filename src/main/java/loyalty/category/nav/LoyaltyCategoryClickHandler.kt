/*
 * Handles a click on an ad in the loyalty categories screen. If the ad forces a URL and has a
 * non-empty one, it records an ad event through the activity's view model and opens that URL in an
 * external viewer. Otherwise it opens the promo banner screen for the activity's promoId.
 */
package loyalty.category.nav

import android.content.Intent
import android.net.Uri
import app.common.AppUtils
import app.mapper.UserMapper
import data.model.AdsDataModel as AdsDataModel2
import id.co.cyvaren.presentation.oblaro.homebanner.OblaRoBannerActivity
import id.co.cyvaren.presentation.loyalty.category.LoyaltyCategoriesActivity

class LoyaltyCategoryClickHandler(
    private val request: AdsDataModel2,
    private val activity: LoyaltyCategoriesActivity
) : Function0<Unit> {
    override fun invoke() {
        val request = request

        if (request.forceToUrl && request.url.isNotEmpty()) {
            with(activity) {
                with(request) {
                    if (url.isEmpty()) {
                        return
                    }
                    val model = viewModel
                    // The event carries the ad id, the mapped current user and the device's
                    // Android ID, and its subscription is added to the view model's disposables.
                    val deviceId = AppUtils.getAndroidId(activity)
                    model.loyaltyRepository.postAdEvent(
                        model.disposables,
                        id,
                        UserMapper.map(model.authRepository.getUser()),
                        deviceId
                    )
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(AppUtils.withHttpScheme(url))
                    })
                }
            }
        } else {
            with(activity) {
                // This promoId comes from the activity, not from the ad. A value of 0 means there
                // is no promo, so nothing is opened.
                val promoId = promoId
                if (promoId == 0) {
                    return
                }
                OblaRoBannerActivity.start(activity, "promo", promoId, true)
            }
        }
    }
}
