package id.co.lorronia.remote.response.reward

import android.graphics.Color
import app.common.DateFormatter
import id.co.obtedex.model.response.rewards.RewardData
import oh.c_2

data class RewardItem(
    @c_2("content_type") val contentType: String?,
    @c_2("remaining_quota") val remainingQuota: Int,
    @c_2("image_url") val imageUrl: String?,
    @c_2("share_url") val shareUrl: String?,
    @c_2("quota") val quota: Int,
    @c_2("name") val name: String?,
    @c_2("index") val index: Int,
    @c_2("started_at") val startedAt: String?,
    @c_2("user_reward_id") val rewardId: String?,
    @c_2("id") val id: String?,
    @c_2("point_price") val pointPrice: Int,
    @c_2("ended_at") val endedAt: String?,
    @c_2("background_color") val backgroundColor: String?,
    @c_2("title_color") val titleColor: String?,
    @c_2("hint_color") val hintColor: String?,
    @c_2("icon_url") val icon_url: String?,
    @c_2("merchant") val merchant: String?,
    @c_2("is_favorite") val isFavorite: Boolean,
    @c_2("is_premium") val isPremium: Boolean,
    @c_2("thumbnail_url") val thumbnailUrl: String? = null
) {
    companion object {
        /**
         * contentType, startedAt and endedAt must be non-null, or NullPointerException is thrown
         * and nothing is produced. richContent is true only when the icon URL is null or empty.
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
                point = response.pointPrice,
                extendedAt = response.endedAt,
                background = getColor(response.backgroundColor),
                titleColor = getTextColor(response.titleColor),
                hintColor = getTextColor(response.hintColor),
                datePromo = formatDateText(startPromo = response.startedAt!!, endPromo = response.endedAt!!),
                icon = response.icon_url,
                merchantName = response.merchant.orEmpty(),
                isFavorite = response.isFavorite,
                isPremium = response.isPremium,
                thumbnail = response.thumbnailUrl,
                headerIndex = headerIndex,
                image = response.imageUrl,
                richContent = response.icon_url.isNullOrEmpty()
            )
        }


        /**
         * A missing background falls back to a fixed default, but a non-null value that
         * Color.parseColor cannot parse throws IllegalArgumentException.
         */
        private fun getColor(color: String?): Int {
            if (color != null) {
                return Color.parseColor(color)
            } else {
                return Color.parseColor("#542785")
            }
        }

        /**
         * Title and hint text default to white when absent.
         */
        private fun getTextColor(color: String?): Int {
            if (color != null) {
                return Color.parseColor(color)
            } else {
                return Color.parseColor("#ffffff")
            }
        }

        /**
         * The start uses the short date form and the end the date-time form, joined as "start -
         * end".
         */
        private fun formatDateText(startPromo: String, endPromo: String): String {
            val formatDateStart = DateFormatter.formatShortDate(startPromo)
            val formatDateExpired = DateFormatter.formatDateTime(endPromo)
            return "$formatDateStart - $formatDateExpired"
        }

        /**
         * Exact, case-sensitive match, so any other content type counts as non-reward.
         */
        private fun isReward(type: String): Boolean {
            return type == "reward"
        }
    }
}
