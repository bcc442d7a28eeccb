/*
 * Holds one city entry parsed by Gson and turns it into a RegionData whose id and name are never
 * null.
 */
package id.co.lorronia.remote.response.region

import id.co.obtedex.model.response.region.RegionData
import com.google.gson.annotations.SerializedName

data class CityItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null
) {
    companion object {
        fun transform(response: CityItem): RegionData {
            // orEmpty maps a missing id or name to an empty string, so an item with only a name
            // still converts.
            return RegionData(
                id = response.id.orEmpty(),
                name = response.name.orEmpty()
            )
        }
    }
}
