/*
 * Parses a city list response and converts it into a RegionDomainModel. Each CityItem in data goes
 * through CityItem.transform, one RegionData per item.
 */
package id.co.lorronia.remote.response.region

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.region.RegionData
import id.co.obtedex.model.response.region.RegionDomainModel
import com.google.gson.annotations.SerializedName

data class CityResponseDTO(
    @SerializedName("data") val data: List<CityItem>? = null,
) : BaseResponse() {
    companion object {
        fun transform(responseDTO: CityResponseDTO): RegionDomainModel {
            val result = ArrayList<RegionData>()
            // A null data list skips the loop and yields a model with an empty regions list. Three
            // items give three RegionData in the same order.
            responseDTO.data?.forEach { item ->
                result.add(CityItem.transform(item))
            }
            return RegionDomainModel(regions = result)
        }
    }
}
