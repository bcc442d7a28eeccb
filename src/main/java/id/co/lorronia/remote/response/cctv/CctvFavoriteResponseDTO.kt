/*
 * Parses the reply to a favorite toggle, where the flag sits nested under "data", and reduces it
 * to a CctvFavoriteDomainModel.
 */
package id.co.lorronia.remote.response.cctv

import id.co.obtedex.model.response.cctv.CctvFavoriteDomainModel

import app.error.ErrorFactory

import com.google.gson.annotations.SerializedName

class CctvFavoriteResponseDTO {
    @SerializedName("data")
    private var favorite: CctvSetFavorite? = null

    companion object {
        fun transform(response: CctvFavoriteResponseDTO): CctvFavoriteDomainModel {
            // A missing data object makes the safe call yield null, and that value goes through
            // ErrorFactory.orFalse before it reaches the model.
            return CctvFavoriteDomainModel(ErrorFactory.orFalse(response.favorite?.favorite))
        }
    }
}
