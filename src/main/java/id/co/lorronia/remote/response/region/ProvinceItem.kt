/*
 * Represents one province entry parsed by Gson and builds a RegionData from it, with empty strings
 * for missing fields.
 */
package id.co.lorronia.remote.response.region

import id.co.obtedex.model.response.region.RegionData
import com.google.gson.annotations.SerializedName

data class ProvinceItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null
) {
    companion object {
        fun transform(response: ProvinceItem): RegionData {
            // Because orEmpty is applied to both fields, an item with no id still yields a
            // RegionData with an empty id.
            return RegionData(
                id = response.id.orEmpty(),
                name = response.name.orEmpty()
            )
        }
    }
}
