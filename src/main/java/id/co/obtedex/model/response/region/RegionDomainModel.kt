/*
 * Wraps a list of regions and defaults to an empty list when none is given.
 */
package id.co.obtedex.model.response.region

data class RegionDomainModel(
        val regions : List<RegionData> = ArrayList()
)
