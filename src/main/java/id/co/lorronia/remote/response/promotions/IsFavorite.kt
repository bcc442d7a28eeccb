package id.co.lorronia.remote.response.promotions

import com.google.gson.annotations.SerializedName

/**
 * Starts false, so an instance whose flag is never set reads as not favourite.
 */
class IsFavorite {
    @SerializedName("favorite")
    var isFavorite: Boolean = false
}
