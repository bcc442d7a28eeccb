package id.co.lorronia.remote.response.region

import id.co.obtedex.model.response.region.RegionData
import oh.c_2

data class SubDistrictItem(
    @c_2("name") val name: String? = null,
    @c_2("id") val id: String? = null
) {
    companion object {
        /**
         * Either field left null becomes an empty string in the resulting RegionData.
         */
        fun transform(response: SubDistrictItem): RegionData {
            return RegionData(
                id = response.id.orEmpty(),
                name = response.name.orEmpty()
            )
        }
    }
}
