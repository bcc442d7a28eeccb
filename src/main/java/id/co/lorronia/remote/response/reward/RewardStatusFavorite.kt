/*
 * Wraps the favorite flag returned for a reward and copies it unchanged into a FavoriteStatus
 * domain object.
 */
package id.co.lorronia.remote.response.reward

import id.co.obtedex.model.response.rewards.FavoriteStatus
import com.google.gson.annotations.SerializedName

data class RewardStatusFavorite(
    @SerializedName("favorite") val favorite: Boolean
) {
    companion object {
        fun transform(data: RewardStatusFavorite): FavoriteStatus {
            return FavoriteStatus(
                favorite = data.favorite
            )
        }
    }
}
