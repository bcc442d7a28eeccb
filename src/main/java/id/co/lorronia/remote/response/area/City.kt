/*
 * Gson model of a city; the JSON key province_id maps to provinceId, which links the city to its
 * province.
 */
package id.co.lorronia.remote.response.area

import com.google.gson.annotations.SerializedName

data class City(
        @SerializedName("id")
        var id: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("province_id")
        var provinceId: String
)
