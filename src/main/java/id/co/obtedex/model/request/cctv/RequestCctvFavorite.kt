package id.co.obtedex.model.request.cctv

import com.google.gson.annotations.SerializedName

/**
 * Body of POST users/cctv/favorites; the server toggles the camera's favourite flag.
 */
data class RequestCctvFavorite(
    @SerializedName("cctv_id")
    val cctvID: Long
)
