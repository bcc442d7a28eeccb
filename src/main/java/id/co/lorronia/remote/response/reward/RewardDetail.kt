package id.co.lorronia.remote.response.reward

import app.common.DateUtils
import id.co.obtedex.model.response.rewards.RewardDetailData
import oh.c_2

/**
 * shareable_url is private, so its value leaves this class only through transform.
 */
data class RewardDetail(
    @c_2("remaining_usage") val remainingUsage: Int,
    @c_2("max_usage") val maxUsage: Int,
    @c_2("remaining_quota") val remainingQuota: Int,
    @c_2("quota") val quota: Int,
    @c_2("image_url") val imageUrl: String?,
    @c_2("ended_at") val endedAt: String?,
    @c_2("started_at") val startedAt: String?,
    @c_2("point_price") val pointPrice: Int,
    @c_2("description") val description: String?,
    @c_2("name") val name: String?,
    @c_2("id") val id: String?,
    @c_2("share_url") val shareUrl: String?,
    @c_2("merchant") val merchant: String?,
    @c_2("icon_url") val iconUrl: String?,
    @c_2("is_favorite") val isFavorite: Boolean,
    @c_2("is_premium") val isPremium: Boolean,
    @c_2("asset_url") val assetUrl: String? = null,
    @c_2("thumbnail_url") val thumbnailUrl: String? = null,
    @c_2("shareable_url") private val shareable_url: String? = null
) {
    companion object {
        /**
         * Both dates are required: the !! calls throw NullPointerException if either is null, so
         * transform fails for a reward missing startedAt or endedAt.
         */
        fun getDateComplete(startDate: String?, endDate: String?): String{
            // Converts "yyyy-MM-dd HH:mm:ss" input to "dd MMM yyyy"; these locals shadow the
            // parameters.
            val startDate = DateUtils.reformatDate(startDate!!, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy")
            val endDate = DateUtils.reformatDate(endDate!!, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy")
            return "$startDate - $endDate"
        }

        /**
         * The combined date string is passed by position, so it must stay the eighth parameter of
         * RewardDetailData.
         */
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
