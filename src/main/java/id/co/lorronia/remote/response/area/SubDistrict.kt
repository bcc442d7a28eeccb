/*
 * Gson model of a sub-district; the JSON key district_id maps to districtId, which links it to its
 * parent district.
 */
package id.co.lorronia.remote.response.area

import com.google.gson.annotations.SerializedName

data class SubDistrict(
        @SerializedName("id")
        var id: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("district_id")
        var districtId: String
)
