package id.co.lorronia.remote.response.boost

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.wifi.ValidateWiFiModel
import extensions.orFalse
import com.google.gson.annotations.SerializedName

class WifiValidateResponse : BaseResponse() {
    @SerializedName("data")
    var data: DataWiFi? = null
        private set

    companion object {
        fun transform(response: WifiValidateResponse): ValidateWiFiModel {
            // data may be null, so orFalse can receive a null Boolean here.
            return ValidateWiFiModel(response.data?.isValid.orFalse())
        }
    }
}
