/*
 * Gson model of a district; the JSON key city_id maps to cityId, which links the district to its
 * city.
 */
package id.co.lorronia.remote.response.area

import com.google.gson.annotations.SerializedName

data class District(
        @SerializedName("id")
        var id: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("city_id")
        var cityId: String
)
