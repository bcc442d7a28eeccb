/*
 * Holds the parsed "data" of an add-favorite response and extends BaseResponse. Its companion
 * transform builds RewardAddFavoriteDomainModel by applying RewardStatusFavorite.transform to that
 * data.
 */
package id.co.lorronia.remote.response.reward

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.rewards.RewardAddFavoriteDomainModel
import com.google.gson.annotations.SerializedName

data class RewardAddFavoriteResponseDTO(
    @SerializedName("data") val data: RewardStatusFavorite
): BaseResponse() {
    companion object {
        fun transform(response: RewardAddFavoriteResponseDTO) = RewardAddFavoriteDomainModel(
            RewardStatusFavorite.transform(response.data)
        )
    }
}
