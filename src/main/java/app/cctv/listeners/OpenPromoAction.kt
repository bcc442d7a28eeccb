package app.cctv.listeners

import android.content.Intent
import android.net.Uri
import app.common.AppUtils
import data.model.AdsDataModel as AdsDataModel2
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity
import id.co.cyvaren.presentation.oblaro.homebanner.OblaRoBannerActivity

/**
 * Tap on the promo banner: an ad forcing its URL is reported and opened in the browser, any other
 * ad opens its promo detail.
 */
class OpenPromoAction(private val adsData: AdsDataModel2, private val activity: CctvPlayerActivity) :
    () -> Unit {
    override fun invoke() {
        if (adsData.forceToUrl && adsData.url.length > 0) {
            activity.viewModel.fetchPromotionBanners(
                adsData.id,
                AppUtils.getAndroidId(activity)
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(AppUtils.withHttpScheme(adsData.url))
            activity.startActivity(intent)
        } else {
            if (adsData.id != 0) {
                OblaRoBannerActivity.start(activity, "promo", adsData.id, true)
            }
        }
    }
}
