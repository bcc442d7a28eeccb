/*
 * Builds a RegionDomainModel from a province list response. Every ProvinceItem in data is
 * converted with ProvinceItem.transform and appended, so the output keeps the response order.
 */
package id.co.lorronia.remote.response.region

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.region.RegionData
import id.co.obtedex.model.response.region.RegionDomainModel
import com.google.gson.annotations.SerializedName

data class ProvinceResponseDTO(
    @SerializedName("data") val data: List<ProvinceItem>? = null,
) : BaseResponse() {
    companion object {
        fun transform(responseDTO: ProvinceResponseDTO): RegionDomainModel {
            val result = ArrayList<RegionData>()
            // A missing data list leaves result empty rather than failing. For example, an absent
            // data field produces regions of size zero.
            responseDTO.data?.forEach { item ->
                result.add(ProvinceItem.transform(item))
            }
            return RegionDomainModel(regions = result)
        }
    }
}
