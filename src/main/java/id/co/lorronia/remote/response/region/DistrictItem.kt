package id.co.lorronia.remote.response.region

import id.co.obtedex.model.response.region.RegionData
import oh.c_2

data class DistrictItem(
    @c_2("name") val name: String? = null,
    @c_2("id") val id: String? = null
) {
    companion object {
        /**
         * A null id or name is mapped to an empty string, never null.
         */
        fun transform(response: DistrictItem): RegionData {
            return RegionData(
                id = response.id.orEmpty(),
                name = response.name.orEmpty()
            )
        }
    }
}
