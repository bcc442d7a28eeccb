/*
 * Models one promotion as an immutable, parcelable value whose fields all default to empty, zero,
 * false or null. The companion's transform maps an AdsDataModel2 onto it, putting the asset URL
 * into thumbnailUrl and joining the start and end dates into one display string through datePromo.
 */
package id.co.obtedex.model.response.promotions

import android.os.Parcelable

import androidx.annotation.Keep

import data.model.AdsDataModel as AdsDataModel2

import app.common.DateFormatter

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PromotionData(
    val thumbnailUrl: String = "",
    val assetUrl: String = "",
    val name: String = "",
    val startedAt: String = "",
    val id: Int = 0,
    val endedAt: String = "",
    val datePromo: String = "",
    val merchant: String = "",
    val description: String = "",
    val url: String = "",
    val isPremium: Boolean = false,
    val logoMerchant: String = "",
    val shareUrl: String? = null,
    val coupon: String = "",
    val period: String = "",
    val branch: String = ""
) : Parcelable {
    companion object {
        /**
         * The title fills both name and merchant. The raw dates, logo and premium flag keep their
         * defaults, so only datePromo carries the dates.
         */
        fun transform(data: AdsDataModel2): PromotionData {
            // datePromo force-unwraps both dates, so a null startedAt or endedAt throws
            // NullPointerException before any object is built.
            val datePromo = datePromo(data.startedAt, data.endedAt)
            return PromotionData(
                thumbnailUrl = data.assetUrl,
                name = data.title,
                id = data.id,
                datePromo = datePromo,
                merchant = data.title,
                description = data.description,
                url = data.url,
                shareUrl = data.shareUrl
            )
        }

        /**
         * The start date is formatted with formatShortDate and the end date with formatDateTime,
         * then joined by " - ".
         */
        private fun datePromo(dateStarted: String?, dateEnded: String?): String {
            return DateFormatter.formatShortDate(dateStarted!!)
                .plus(" - ")
                .plus(DateFormatter.formatDateTime(dateEnded!!))
        }
    }
}
