/*
 * Wraps a boost reply's data object; transform turns it into a BoostWiFiModel through
 * DataBoost.getStatus.
 */
package id.co.lorronia.remote.response.boost

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.boost.BoostWiFiModel
import com.google.gson.annotations.SerializedName

class BoostWiFiResponseDTO : BaseResponse() {
    @SerializedName("data")
    var data: DataBoost? = null
        /**
         * Other code can read data but not assign it; Gson fills it by reflection.
         */
        private set

    companion object {
        fun transform(responseDTO: BoostWiFiResponseDTO): BoostWiFiModel {
            // A null data gives OFF.
            return BoostWiFiModel(DataBoost.getStatus(responseDTO.data))
        }
    }
}
