/*
 * When state.forceToUrl is set and the URL is not empty, reports an ad event through the view
 * model's adsRepository with the ad id, the mapped stored user and the Android ID, then opens the
 * URL with ACTION_VIEW. In every other case it starts the "promo" banner screen at the activity's
 * adIndex, unless that index is 0.
 */
package app.wifi

import android.content.Intent
import android.net.Uri
import app.common.AppUtils
import app.mapper.UserMapper
import data.model.AdsDataModel as AdsDataModel2
import id.co.cyvaren.presentation.oblaro.homebanner.OblaRoBannerActivity
import id.co.cyvaren.presentation.wifi.WifiRegionActivityV2

class WifiBackPressAction(
    private val state: AdsDataModel2,
    private val activity: WifiRegionActivityV2
) : () -> Any {

    override fun invoke(): Any {
        if (state.forceToUrl && state.url.isNotEmpty()) {
            if (state.url.isNotEmpty()) {
                val model = activity.viewModel
                val deviceId = AppUtils.getAndroidId(activity)
                // The event is posted before the browser starts, and its subscription joins the
                // view model's compositeDisposable.
                model.adsRepository.postAdEvent(
                    model.compositeDisposable,
                    state.id,
                    UserMapper.map(model.preferences.getUser()),
                    deviceId
                )

                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(AppUtils.withHttpScheme(state.url))
                }
                activity.startActivity(intent)
            }
        } else {
            // An adIndex of 0 opens nothing. For example, adIndex 2 starts OblaRoBannerActivity
            // with "promo", 2 and true.
            if (activity.adIndex != 0) {
                OblaRoBannerActivity.start(
                    activity,
                    "promo",
                    activity.adIndex,
                    true
                )
            }
        }
        return Unit
    }
}
