/*
 * Holds one district entry parsed by Gson and converts it into a RegionData with id and name never
 * null.
 */
package id.co.lorronia.remote.response.region

import id.co.obtedex.model.response.region.RegionData
import com.google.gson.annotations.SerializedName

data class DistrictItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null
) {
    companion object {
        fun transform(response: DistrictItem): RegionData {
            // A null id or name becomes an empty string through orEmpty rather than being passed
            // on.
            return RegionData(
                id = response.id.orEmpty(),
                name = response.name.orEmpty()
            )
        }
    }
}
