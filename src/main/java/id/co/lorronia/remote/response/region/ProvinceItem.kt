package id.co.lorronia.remote.response.region

import id.co.obtedex.model.response.region.RegionData
import oh.c_2

data class ProvinceItem(
    @c_2("name") val name: String? = null,
    @c_2("id") val id: String? = null
) {
    companion object {
        /**
         * Absent fields turn into empty strings, so callers need no null checks.
         */
        fun transform(response: ProvinceItem): RegionData {
            return RegionData(
                id = response.id.orEmpty(),
                name = response.name.orEmpty()
            )
        }
    }
}
