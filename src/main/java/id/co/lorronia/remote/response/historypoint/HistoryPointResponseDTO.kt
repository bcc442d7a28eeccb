/*
 * Wraps the point history list from Gson. Transform maps each HistoryPointItem through
 * HistoryPointItem.transform into a HistoryPointDomainModel.
 */
package id.co.lorronia.remote.response.historypoint

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.historypoint.HistoryPointData
import id.co.obtedex.model.response.historypoint.HistoryPointDomainModel
import com.google.gson.annotations.SerializedName

class HistoryPointResponseDTO(
    @SerializedName("data")
    private val data: List<HistoryPointItem>
) : BaseResponse() {
    companion object {
        fun transform(response: HistoryPointResponseDTO) : HistoryPointDomainModel{
            val list = arrayListOf<HistoryPointData>()
            // Items keep the server's order, and an empty array yields an empty history list.
            for(d in response.data){
                list.add(HistoryPointItem.transform(d))
            }
            return HistoryPointDomainModel(historyList = list)
        }
    }
}
