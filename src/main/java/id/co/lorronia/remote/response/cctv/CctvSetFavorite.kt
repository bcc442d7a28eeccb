/*
 * Nested payload of a favorite toggle; the flag defaults to false when absent.
 */
package id.co.lorronia.remote.response.cctv

import com.google.gson.annotations.SerializedName

data class CctvSetFavorite(
    @SerializedName("favorite")
    val favorite: Boolean = false
)
