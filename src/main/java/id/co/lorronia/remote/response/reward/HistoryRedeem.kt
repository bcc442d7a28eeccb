/*
 * Holds one redeemed-reward history entry, parsed by Gson from snake_case JSON keys, and converts
 * it to the domain HistoryRedeemData through transform. Most fields are nullable strings passed
 * through unchanged; the two flags are plain Booleans.
 */
package id.co.lorronia.remote.response.reward

import id.co.obtedex.model.response.rewards.HistoryRedeemData
import com.google.gson.annotations.SerializedName

data class HistoryRedeem(

    @SerializedName("created_at")
    val createAt: String?,

    @SerializedName("ended_at")
    val endedAt: String?,

    @SerializedName("started_at")
    val startedAt: String?,

    @SerializedName("point_price")
    val pointPrice: String?,

    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("merchant_id")
    val merchantId: String?,

    @SerializedName("user_reward_id")
    val rewardId: String?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("share_url")
    val shareUrl: String?,

    @SerializedName("icon_url")
    val iconUrl: String?,

    @SerializedName("merchant")
    val merchant: String?,

    @SerializedName("is_favorite")
    val isFavorite: Boolean,

    @SerializedName("is_premium")
    val isPremium: Boolean,

    @SerializedName("asset_url")
    val assetUrl: String? = null,

    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null,

    @SerializedName("shareable_url")
    private val shareable_url: String? = null,
) {
    companion object {

        /**
         * Builds the domain object positionally, so the argument order must follow
         * HistoryRedeemData's constructor parameters. thumbnailUrl is passed before assetUrl here.
         * shareable_url is private and leaves this class only through this call.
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
