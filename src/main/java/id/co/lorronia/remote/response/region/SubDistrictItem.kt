/*
 * Holds one sub-district entry parsed by Gson and converts it into a RegionData whose id and name
 * are non-null.
 */
package id.co.lorronia.remote.response.region

import id.co.obtedex.model.response.region.RegionData
import com.google.gson.annotations.SerializedName

data class SubDistrictItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null
) {
    companion object {
        fun transform(response: SubDistrictItem): RegionData {
            // orEmpty turns an absent id or name into an empty string, so conversion never fails
            // on missing fields.
            return RegionData(
                id = response.id.orEmpty(),
                name = response.name.orEmpty()
            )
        }
    }
}
