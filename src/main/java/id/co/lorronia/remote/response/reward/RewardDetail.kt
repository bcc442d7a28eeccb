/*
 * Models the detail of one reward as parsed by Gson: usage and quota counts, point price, dates,
 * links and flags. Its companion transform copies each field into RewardDetailData and adds one
 * derived value, a display date range that getDateComplete builds from startedAt and endedAt. The
 * properties with defaults may be absent from the JSON. shareable_url is private and reaches
 * callers only through transform.
 */
package id.co.lorronia.remote.response.reward

import app.common.DateUtils
import id.co.obtedex.model.response.rewards.RewardDetailData
import com.google.gson.annotations.SerializedName

data class RewardDetail(
    @SerializedName("remaining_usage") val remainingUsage: Int,
    @SerializedName("max_usage") val maxUsage: Int,
    @SerializedName("remaining_quota") val remainingQuota: Int,
    @SerializedName("quota") val quota: Int,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("ended_at") val endedAt: String?,
    @SerializedName("started_at") val startedAt: String?,
    @SerializedName("point_price") val pointPrice: Int,
    @SerializedName("description") val description: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("share_url") val shareUrl: String?,
    @SerializedName("merchant") val merchant: String?,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("is_favorite") val isFavorite: Boolean,
    @SerializedName("is_premium") val isPremium: Boolean,
    @SerializedName("asset_url") val assetUrl: String? = null,
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerializedName("shareable_url") private val shareable_url: String? = null
) {
    companion object {
        /**
         * A null startedAt or endedAt is shown as empty text on its side of the range.
         */
        fun getDateComplete(startDate: String?, endDate: String?): String{
            // Each non-null side goes to DateUtils.reformatDate with the input pattern yyyy-MM-dd
            // HH:mm:ss and the output pattern dd MMM yyyy, so incoming dates are expected in that
            // form.
            val startDate = startDate?.let { DateUtils.reformatDate(it, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy") } ?: ""
            val endDate = endDate?.let { DateUtils.reformatDate(it, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy") } ?: ""
            // When both dates are null, the result is " - ", a lone separator with its surrounding
            // spaces.
            return "$startDate - $endDate"
        }

        fun transform(detail: RewardDetail) = RewardDetailData(
            remainingUsage = detail.remainingUsage,
            maxUsage = detail.maxUsage,
            remainingQuota = detail.remainingQuota,
            quota = detail.quota,
            imageUrl = detail.imageUrl,
            endedAt = detail.endedAt,
            startedAt = detail.startedAt,
            getDateComplete(detail.startedAt, detail.endedAt),
            pointPrice = detail.pointPrice,
            description = detail.description,
            name = detail.name,
            id = detail.id,
            shareUrl = detail.shareUrl,
            merchant = detail.merchant,
            iconUrl = detail.iconUrl,
            isFavorite = detail.isFavorite,
            isPremium = detail.isPremium,
            thumbnailUrl = detail.thumbnailUrl,
            assetUrl = detail.assetUrl,
            shareableUrl = detail.shareable_url
        )
    }
}
