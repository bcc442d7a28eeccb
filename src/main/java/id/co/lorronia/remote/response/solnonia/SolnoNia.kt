/*
 * Maps one Gson-parsed feed item into a HomeFeedModel variant. The companion's transform
 * classifies the item with getType from its content type and thumbnail, then builds PromoData
 * wrapping SolnoNiaData, AdsData wrapping AdsDataModel, or HideData. Promo colour strings become
 * colour ints with fixed fallbacks, and the start and end dates are joined into one display
 * string. SolnoNiaResponseDTO calls isValid on each item before transform.
 */
package id.co.lorronia.remote.response.solnonia

import android.graphics.Color

import com.google.gson.annotations.SerializedName

import app.common.DateFormatter

import extensions.toIntOrZero

import id.co.obtedex.model.response.ads.v2.AdsDataModel
import id.co.obtedex.model.response.homerewards.HomeFeedModel
import id.co.obtedex.model.response.homerewards.SolnoNiaData
import id.co.obtedex.model.response.homerewards.TypeAds
import id.co.obtedex.model.response.homerewards.TypePromo

data class SolnoNia(
    @SerializedName("icon_url") val iconUrl : String? = null,
    @SerializedName("index") val index : Int? = null,
    @SerializedName("description") val description : String? = null,
    @SerializedName("merchant") val merchant : String? = null,
    @SerializedName("created_at") val createdAt : String? = null,
    @SerializedName("asset_url") val assetUrl : String? = null,
    @SerializedName("title") val title : String? = null,
    @SerializedName("thumbnail_url") val thumbnailUrl : String? = null,
    @SerializedName("url") val url : String? = null,
    @SerializedName("content_type") val contentType : String? = null,
    @SerializedName("started_at") val startedAt : String? = null,
    @SerializedName("id") val id : Int? = null,
    @SerializedName("favorite") val favorite : Boolean? = null,
    @SerializedName("ended_at") val endedAt : String? = null,
    @SerializedName("background_color") val backgroundColor : String? = null,
    @SerializedName("title_color") val titleColor : String? = null,
    @SerializedName("hint_color") val hintColor : String? = null,
    @SerializedName("force_to_url") var forceToUrl : Boolean = false,
    @SerializedName("is_premium") var isPremium : Boolean = false,

    // Ads
    @SerializedName("orientation") val orientation : String? = null,
    @SerializedName("ad_asset_type") val adAssetType : String? = null
) {
    companion object {

        /**
         * Accepts only the two content types that transform handles, so null or any other type
         * returns false. Passing this check does not guarantee a visible item, because an adserver
         * item without a thumbnail still maps to HideData.
         */
        fun isValid(contentType : String?) : Boolean {
            return (contentType == "promo" || contentType == "adserver")
        }

        fun transform(response : SolnoNia) : HomeFeedModel {
            // The branch comes from getType, so promo wins whatever the thumbnail is: contentType
            // "promo" with a null thumbnail still yields PromoData.
            return when (getType(response.contentType, response.thumbnailUrl)) {
                TypePromo.PROMO -> {
                    // The contentType!! below cannot fail, because PROMO is returned only when
                    // contentType equals "promo". For the same reason isPromo is true on this
                    // branch.
                    HomeFeedModel.PromoData (
                        SolnoNiaData (
                            isPromo = isPromo(response.contentType!!),
                            thumbnailUrl = response.thumbnailUrl,
                            url = response.url,
                            name = response.title,
                            index = response.index.toIntOrZero(),
                            startedAt = response.startedAt,
                            id = response.id.toIntOrZero(),
                            endedAt = response.endedAt,
                            backgroundColor = background(response.backgroundColor),
                            titleColor = text(response.titleColor),
                            hintColor = text(response.hintColor),
                            datePromo = datePromo(response.startedAt, response.endedAt),
                            merchant = response.merchant.orEmpty(),
                            assetUrl = response.assetUrl,
                            description = response.description,
                            logoMerchant = response.iconUrl,
                            typePromo = getType(response.contentType, response.thumbnailUrl),
                            isOpenUrl = response.forceToUrl,
                            isPremium = response.isPremium
                        )
                    )
                }
                TypePromo.ADSERVER -> {
                    // typeAds is VIDEO only when adAssetType is exactly "video", and null or any
                    // other value gives IMAGE. Missing strings become empty through orEmpty.
                    HomeFeedModel.AdsData (
                        AdsDataModel (
                            forceToUrl = response.forceToUrl,
                            orientation = response.orientation.orEmpty(),
                            assetUrl = response.assetUrl.orEmpty(),
                            id = response.id.toIntOrZero(),
                            title = response.title.orEmpty(),
                            thumbnailUrl = response.thumbnailUrl.orEmpty(),
                            url = response.url.orEmpty(),
                            adAssetType = response.adAssetType.orEmpty(),
                            typeAds = if (response.adAssetType == "video") TypeAds.VIDEO else TypeAds.IMAGE
                        )
                    )
                }
                // Reached for any type other than promo, and for adserver items whose thumbnail is
                // null or empty. The item is kept as a HideData entry, not dropped.
                TypePromo.NULL -> {
                    HomeFeedModel.HideData("null")
                }
            }
        }

        private fun isPromo(data : String) : Boolean {
            return data == "promo"
        }

        /**
         * A null colour falls back to a fixed default. A non-null string that Color.parseColor
         * cannot read throws IllegalArgumentException, which propagates out of transform.
         */
        private fun background(backgroundColor: String?) : Int {
            return backgroundColor?.let { Color.parseColor(it) }
                ?: Color.parseColor("#542785")
        }

        /**
         * Used for both the title and hint colours. Null yields the fixed default, and malformed
         * input throws in the same way.
         */
        private fun text(titleColor: String?) : Int {
            return titleColor?.let { Color.parseColor(it) }
                ?: Color.parseColor("#ffffff")
        }

        /**
         * Both dates must be present, so if either is null the result is an empty string rather
         * than half a range. The start goes through formatShortDate and the end through
         * formatDateTime, joined by " - ".
         */
        private fun datePromo(startedAt : String?, endedAt : String?) : String {
            return if (startedAt != null && endedAt != null)
                "${DateFormatter.formatShortDate(startedAt)} - ${DateFormatter.formatDateTime(endedAt)}"
            else ""
        }

        /**
         * For example, ("adserver", "") gives NULL because isEmpty() is true. ("adserver", null)
         * also gives NULL, because null?.isEmpty() is null, not false.
         */
        private fun getType(contentType: String?, thumbnailUrl: String?) : TypePromo {
            return when {
                contentType == "promo" -> TypePromo.PROMO
                contentType == "adserver" && thumbnailUrl?.isEmpty() == false -> TypePromo.ADSERVER
                else -> TypePromo.NULL
            }
        }

    }
}
