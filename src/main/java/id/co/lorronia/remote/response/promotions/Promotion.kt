/*
 * Gson model of one promotion and the mappings from it to display models. transform(Promotion?)
 * builds a BannerData for banners and accepts a null input. The list transform and
 * transformPromotion build PromotionData, and PromotionDetailDTO and PromotionResponseDTO reuse
 * them. Most properties have private setters, so outside code can read but not change them, while
 * Gson sets the backing fields by reflection. forceToUrl keeps a public setter, and shareable_url
 * is private and read only by the companion.
 */
package id.co.lorronia.remote.response.promotions

import app.common.DateFormatter
import id.co.obtedex.model.response.banner.BannerData
import id.co.obtedex.model.response.promotions.PromotionData
import app.error.ErrorFactory
import com.google.gson.annotations.SerializedName

class Promotion {

    /**
     * Defaults to 0 when the key is absent.
     */
    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set

    /**
     * Copied to BannerData.isOpenUrl by the banner mapping; unlike its neighbours it has a public
     * setter.
     */
    @SerializedName("force_to_url")
    var forceToUrl: Boolean = false

    @SerializedName("asset_url")
    var assetUrl: String? = null
        private set

    @SerializedName("asset_type")
    var assetType: String? = null
        private set

    @SerializedName("merchant")
    var merchant: String? = null
        private set

    @SerializedName("category_name")
    var categoryName: String? = null
        private set

    @SerializedName("address")
    var address: String? = null
        private set

    /**
     * Coordinates default to 0.0, so a missing value cannot be told apart from a real zero.
     */
    @SerializedName("latitude")
    var latitude: Double = 0.0
        private set

    @SerializedName("longitude")
    var longitude: Double = 0.0
        private set

    @SerializedName("started_at")
    var startedAt: String? = null
        private set

    @SerializedName("ended_at")
    var endedAt: String? = null
        private set

    @SerializedName("created_at")
    var createdAt: String? = null
        private set

    @SerializedName("updated_at")
    var updatedAt: String? = null
        private set

    @SerializedName("favorite")
    var favorite: Boolean = false
        private set

    @SerializedName("is_premium")
    var isPremium: Boolean = false
        private set

    /**
     * The JSON icon_url field is stored here and becomes PromotionData.logoMerchant in the card
     * mapping.
     */
    @SerializedName("icon_url")
    var logoMerchant: String? = null
        private set

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = null
        private set

    /**
     * Private, so only the companion mappers read it; both pass it on unchanged as shareUrl.
     */
    @SerializedName("shareable_url")
    private var shareable_url: String? = null

    companion object {
        /**
         * A null promotion still yields a BannerData: most fields are null, url is empty, and
         * favorite and isOpenUrl are false. The id goes through ErrorFactory.toIntOrZero.
         */
        fun transform(response: Promotion?): BannerData {
            return BannerData(
                thumbnailUrl = response?.thumbnailUrl,
                id = ErrorFactory.toIntOrZero(response?.id),
                title = response?.title,
                favorite = response?.favorite ?: false,
                startedAt = response?.startedAt,
                endedAt = response?.endedAt,
                assetUrl = response?.assetUrl,
                categoryName = response?.categoryName,
                assetType = response?.assetType,
                description = response?.description,
                url = response?.url.orEmpty(),
                address = response?.address,
                latitude = response?.latitude,
                longitude = response?.longitude,
                createdAt = response?.createdAt,
                updatedAt = response?.updatedAt,
                isOpenUrl = response?.forceToUrl ?: false,
                shareUrl = response?.shareable_url
            )
        }

        /**
         * Null input gives an empty list, and each element goes through transformPromotion in
         * order.
         */
        fun transform(data: List<Promotion>?): List<PromotionData> {
            val listPromotion = mutableListOf<PromotionData>()
            data?.forEach { promotion ->
                listPromotion.add(transformPromotion(promotion))
            }
            return listPromotion
        }

        /**
         * The start uses the short date format and the end uses the date-time format. Start S and
         * end E give formatShortDate(S) + " - " + formatDateTime(E).
         */
        private fun datePromo(startDate: String, endDate: String): String {
            return DateFormatter.formatShortDate(startDate) + " - " + DateFormatter.formatDateTime(endDate)
        }

        fun transformPromotion(response: Promotion): PromotionData {
            val thumbnailUrl= response.thumbnailUrl.orEmpty()
            val assetUrl= response.assetUrl.orEmpty()
            val label= response.title.orEmpty()
            // The merchant name, not the category, fills PromotionData.merchant, and it falls back
            // to the literal Unknown when null.
            val category= response.merchant ?: "Unknown"
            // Missing dates reach DateFormatter as empty strings; how they are rendered is up to
            // DateFormatter.
            val promoDate= datePromo(response.startedAt.orEmpty(), response.endedAt.orEmpty())
            val description= response.description.orEmpty()
            val link= response.url.orEmpty()
            // isPremium and logoMerchant are carried only by this card mapping; the banner mapping
            // does not pass them.
            val isPremium= response.isPremium
            val cardLogoUrl= response.logoMerchant.orEmpty()
            // The id is passed raw here, whereas the banner mapping routes it through
            // ErrorFactory.toIntOrZero.
            val promotionid= response.id
            // shareUrl stays nullable, unlike the other strings here, which become empty.
            val shareUrl= response.shareable_url
            return PromotionData(
                thumbnailUrl = thumbnailUrl,
                assetUrl = assetUrl,
                name = label,
                merchant = category,
                datePromo = promoDate,
                description = description,
                url = link,
                isPremium = isPremium,
                logoMerchant = cardLogoUrl,
                id = promotionid,
                shareUrl = shareUrl
            )
        }
    }
}
