/*
 * Converts a district list response into a RegionDomainModel. It maps every DistrictItem in data
 * through DistrictItem.transform and collects the results in their original order.
 */
package id.co.lorronia.remote.response.region

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.region.RegionData
import id.co.obtedex.model.response.region.RegionDomainModel
import com.google.gson.annotations.SerializedName

data class DistrictResponseDTO(
    @SerializedName("data") val data: List<DistrictItem>? = null,
) : BaseResponse() {
    companion object {
        fun transform(responseDTO: DistrictResponseDTO): RegionDomainModel {
            val result = ArrayList<RegionData>()
            // If data is null the forEach is skipped, so callers get an empty region list instead
            // of a null. Duplicate items are kept as separate entries.
            responseDTO.data?.forEach { item ->
                result.add(DistrictItem.transform(item))
            }
            return RegionDomainModel(regions = result)
        }
    }
}
