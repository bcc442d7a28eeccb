/*
 * Click action for an ad. When the ad forces a URL, it records the ad as a favorite for the
 * current user and device, then opens the URL with ACTION_VIEW. Otherwise it opens the promo
 * banner screen for the activity's ad duration.
 */
package app.gardevo

import android.content.Intent
import android.net.Uri
import app.common.AppUtils
import app.mapper.UserMapper
import data.model.AdsDataModel as AdsDataModel2
import id.co.cyvaren.presentation.gardevo.GardeVoActivity
import id.co.cyvaren.presentation.oblaro.homebanner.OblaRoBannerActivity

class CctvActionHandler(
    private val state: AdsDataModel2,
    private val activity: GardeVoActivity,
) : () -> Unit {

    override fun invoke() {
        // Both conditions must hold. An ad with forceToUrl set but an empty URL falls through to
        // the banner branch.
        if (state.forceToUrl && state.url.isNotEmpty()) {
            if (state.url.isNotEmpty()) {
                val model = activity.viewModel
                val deviceId = AppUtils.getAndroidId(activity)
                model.adsInteractor.addFavoriteAd(
                    model.scope,
                    state.id,
                    UserMapper.toProfile(model.cctvInteractor.getUserData()),
                    deviceId
                )
                val urlIntent = Intent(Intent.ACTION_VIEW)
                urlIntent.data = Uri.parse(AppUtils.withHttpScheme(state.url))
                activity.startActivity(urlIntent)
            }
        } else {
            with(activity) {
                // A duration of zero skips the banner, so the click does nothing.
                if (adsDuration != 0) {
                    OblaRoBannerActivity.start(
                        this,
                        "promo",
                        adsDuration,
                        true
                    )
                }
            }
        }
    }
}
