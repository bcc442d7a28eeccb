/*
 * Holds one reward category as parsed from the API: id, names, icon, badge color and creation
 * time. Its companion transform copies every value unchanged, field for field, into CategoryData.
 */
package id.co.lorronia.remote.response.reward

import id.co.obtedex.model.response.rewards.CategoryData
import com.google.gson.annotations.SerializedName

data class RewardCategory(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("badge_color") val badgeColor: String,
    @SerializedName("created_at") val createdAt: String
) {
    companion object {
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
