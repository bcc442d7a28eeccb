/*
 * Holds one reward or content entry as Gson reads it and converts it into a RewardData for
 * display. transform copies most fields unchanged and derives the rest: it parses colors into
 * Android color ints with defaults, builds a promo date range text, sets a reward flag from the
 * content type and sets a logo-hiding flag. The header index comes from the caller, not the JSON.
 */
package id.co.lorronia.remote.response.reward

import android.graphics.Color
import app.common.DateFormatter
import id.co.obtedex.model.response.rewards.RewardData
import com.google.gson.annotations.SerializedName

data class RewardItem(
    @SerializedName("content_type") val contentType: String?,
    @SerializedName("remaining_quota") val remainingQuota: Int,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("share_url") val shareUrl: String?,
    @SerializedName("quota") val quota: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("index") val index: Int,
    @SerializedName("started_at") val startedAt: String?,
    @SerializedName("user_reward_id") val rewardId: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("point_price") val pointPrice: Int,
    @SerializedName("ended_at") val endedAt: String?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("title_color") val titleColor: String?,
    @SerializedName("hint_color") val hintColor: String?,
    @SerializedName("icon_url") val icon_url: String?,
    @SerializedName("merchant") val merchant: String?,
    @SerializedName("is_favorite") val isFavorite: Boolean,
    @SerializedName("is_premium") val isPremium: Boolean,
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null
) {
    companion object {
        /**
         * contentType, startedAt and endedAt must be non-null, because each is forced with !! and
         * a null throws before RewardData is built. logoIconIsHide is true for a null or empty
         * icon_url, and headerIndex is passed through as isHideHeader.
         */
        fun transform(response: RewardItem, headerIndex: Int): RewardData {
            return RewardData(
                isReward = isReward(response.contentType!!),
                remainingQuota = response.remainingQuota,
                shareUrl = response.shareUrl,
                quota = response.quota,
                name = response.name,
                index = response.index,
                startedAt = response.startedAt,
                id = response.id,
                rewardId = response.rewardId,
                pointPrice = response.pointPrice,
                endedAt = response.endedAt,
                backgroundColor = getColor(response.backgroundColor),
                titleColor = getTextColor(response.titleColor),
                hintColor = getTextColor(response.hintColor),
                datePromo = formatDateText(startPromo = response.startedAt!!, endPromo = response.endedAt!!),
                iconUrl = response.icon_url,
                merchant = response.merchant.orEmpty(),
                isFavorite = response.isFavorite,
                isPremium = response.isPremium,
                thumbnailUrl = response.thumbnailUrl,
                isHideHeader = headerIndex,
                assetUrl = response.imageUrl,
                logoIconIsHide = response.icon_url.isNullOrEmpty()
            )
        }


        /**
         * A missing color gets the fixed default, but a non-null string that Color.parseColor
         * cannot read, such as "", throws IllegalArgumentException.
         */
        private fun getColor(color: String?): Int {
            if (color != null) {
                return Color.parseColor(color)
            } else {
                return Color.parseColor("#542785")
            }
        }

        /**
         * Follows the same rule as getColor with its own default and is used for both titleColor
         * and hintColor.
         */
        private fun getTextColor(color: String?): Int {
            if (color != null) {
                return Color.parseColor(color)
            } else {
                return Color.parseColor("#ffffff")
            }
        }

        /**
         * Formats the start with formatShortDate and the end with formatDateTime, so the two
         * halves of "start - end" can differ in format.
         */
        private fun formatDateText(startPromo: String, endPromo: String): String {
            val formatDateStart = DateFormatter.formatShortDate(startPromo)
            val formatDateExpired = DateFormatter.formatDateTime(endPromo)
            return "$formatDateStart - $formatDateExpired"
        }

        /**
         * The match is exact and case-sensitive, so "reward" gives true while "Reward" or any
         * other type gives false.
         */
        private fun isReward(type: String): Boolean {
            return type == "reward"
        }
    }
}
