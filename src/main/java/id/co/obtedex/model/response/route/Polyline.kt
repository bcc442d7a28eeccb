/*
 * Wraps the encoded "points" string that Gson reads from a polyline object.
 */
package id.co.obtedex.model.response.route

import com.google.gson.annotations.SerializedName

data class Polyline(
    @SerializedName("points")
    var points: String? = null
)
