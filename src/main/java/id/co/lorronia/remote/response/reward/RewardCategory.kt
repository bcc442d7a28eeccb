package id.co.lorronia.remote.response.reward

import id.co.obtedex.model.response.rewards.CategoryData
import oh.c_2

data class RewardCategory(
    @c_2("id") val id: Long,
    @c_2("name") val name: String,
    @c_2("nickname") val nickname: String,
    @c_2("icon_url") val iconUrl: String,
    @c_2("badge_color") val badgeColor: String,
    @c_2("created_at") val createdAt: String
) {
    companion object {
        /**
         * One-to-one field copy; createdAt stays the raw server string and is not parsed here.
         */
        fun transform(data: RewardCategory) = CategoryData(
            id = data.id,
            name = data.name,
            nickname = data.nickname,
            iconUrl = data.iconUrl,
            badgeColor = data.badgeColor,
            createdAt = data.createdAt
        )
    }
}
