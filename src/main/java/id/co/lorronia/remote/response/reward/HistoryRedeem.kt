package id.co.lorronia.remote.response.reward

import id.co.obtedex.model.response.rewards.HistoryRedeemData
import oh.c_2

/**
 * rewardId comes from user_reward_id, while id is a separate field. Only isFavorite and isPremium
 * are non-null and have no default.
 */
data class HistoryRedeem(

    @c_2("created_at")
    val createAt: String?,

    @c_2("ended_at")
    val endedAt: String?,

    @c_2("started_at")
    val startedAt: String?,

    @c_2("point_price")
    val pointPrice: String?,

    @c_2("image_url")
    val imageUrl: String?,

    @c_2("description")
    val description: String?,

    @c_2("name")
    val name: String?,

    @c_2("status")
    val status: String?,

    @c_2("merchant_id")
    val merchantId: String?,

    @c_2("user_reward_id")
    val rewardId: String?,

    @c_2("id")
    val id: String?,

    @c_2("share_url")
    val shareUrl: String?,

    @c_2("icon_url")
    val iconUrl: String?,

    @c_2("merchant")
    val merchant: String?,

    @c_2("is_favorite")
    val isFavorite: Boolean,

    @c_2("is_premium")
    val isPremium: Boolean,

    @c_2("asset_url")
    val assetUrl: String? = null,

    @c_2("thumbnail_url")
    val thumbnailUrl: String? = null,

    @c_2("shareable_url")
    private val shareable_url: String? = null,
) {
    companion object {

        /**
         * Arguments are positional, so their order must match HistoryRedeemData's constructor.
         * thumbnailUrl comes before assetUrl here, the reverse of this class's order. Both are
         * String?, so swapping them would still compile.
         */
        fun transform(data: HistoryRedeem) = HistoryRedeemData(
            data.createAt,
            data.endedAt,
            data.startedAt,
            data.pointPrice,
            data.imageUrl,
            data.description,
            data.name,
            data.status,
            data.merchantId,
            data.rewardId,
            data.id,
            data.shareUrl,
            data.iconUrl,
            data.merchant,
            data.isFavorite,
            data.isPremium,
            data.thumbnailUrl,
            data.assetUrl,
            data.shareable_url,
        )
    }
}
