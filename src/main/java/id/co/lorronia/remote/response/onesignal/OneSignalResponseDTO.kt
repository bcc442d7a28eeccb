package id.co.lorronia.remote.response.onesignal

import id.co.obtedex.model.response.onesignal.OneSignalData
import id.co.obtedex.model.response.onesignal.OneSignalDomainModel
import com.google.gson.annotations.SerializedName

/**
 * Answer of POST v1/one-signal-token: the player id and device type the server registered.
 */
class OneSignalResponseDTO {
    @SerializedName("data")
    private var oneSignal: OneSignal? = null

    companion object {
        /**
         * Missing values become empty strings.
         */
        fun transform(response: OneSignalResponseDTO): OneSignalDomainModel {
            return OneSignalDomainModel(
                OneSignalData(
                    response.oneSignal?.playerId.orEmpty(),
                    response.oneSignal?.deviceType.orEmpty()
                )
            )
        }
    }
}
