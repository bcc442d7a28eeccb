/*
 * Handles a tap on a promotion banner in the CCTV player. Banners with forceToUrl set and a
 * non-empty url call fetchPromotionBanners with the ad id and the device's Android ID, then open
 * the link in an external viewer. Other banners open the in-app banner screen for the current
 * camera.
 */
package app.cctv4

import android.content.Intent
import android.net.Uri
import app.common.AppUtils
import data.model.AdsDataModel as AdsDataModel2
import id.co.cyvaren.presentation.cctvplayer.exoplayer.CctvExoPlayerActivity
import id.co.cyvaren.presentation.oblaro.homebanner.OblaRoBannerActivity

class PromoBannerAction(private val adsData: AdsDataModel2, private val activity: CctvExoPlayerActivity) :
    () -> Unit {
    override fun invoke() {
        // An empty url falls through to the in-app screen even when forceToUrl is set.
        if (adsData.forceToUrl && adsData.url.length > 0) {
            activity.viewModel.fetchPromotionBanners(
                adsData.id,
                AppUtils.getAndroidId(activity)
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(
                AppUtils.withHttpScheme(adsData.url)
            )
            activity.startActivity(intent)
        } else {
            // A cctvId of 0 opens nothing.
            if (activity.cctvId != 0) {
                OblaRoBannerActivity.start(
                    activity,
                    "promo",
                    activity.cctvId,
                    true
                )
            }
        }
    }
}
