/*
 * Converts a sub-district list response into a RegionDomainModel. Each SubDistrictItem in data
 * goes through SubDistrictItem.transform and is added in order to a fresh list.
 */
package id.co.lorronia.remote.response.region

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.region.RegionData
import id.co.obtedex.model.response.region.RegionDomainModel
import com.google.gson.annotations.SerializedName

data class SubDistrictResponse(
    @SerializedName("data") val data: List<SubDistrictItem>? = null,
) : BaseResponse() {
    companion object {
        fun transform(responseDTO: SubDistrictResponse): RegionDomainModel {
            val result = ArrayList<RegionData>()
            // With null data no items are added, and the model carries an empty list. Two items,
            // one lacking a name, still give two RegionData.
            responseDTO.data?.forEach { item ->
                result.add(SubDistrictItem.transform(item))
            }
            return RegionDomainModel(regions = result)
        }
    }
}
