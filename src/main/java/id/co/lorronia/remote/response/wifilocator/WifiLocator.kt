/*
 * Holds the Gson-parsed is_valid and message fields and maps them to WifiLocatorData, passing
 * isValid through ErrorFactory.orFalse and turning a null message into an empty string.
 */
package id.co.lorronia.remote.response.wifilocator

import id.co.obtedex.model.response.wifilocator.WifiLocatorData
import app.error.ErrorFactory
import com.google.gson.annotations.SerializedName

data class WifiLocator(
    @field:SerializedName("is_valid")
    var isValid: Boolean? = null,

    @field:SerializedName("message")
    var message: String? = null
) {

    companion object {

        fun transform(response: WifiLocator) = with(response) {
            WifiLocatorData(
                isValid = ErrorFactory.orFalse(isValid),
                message = message.orEmpty()
            )
        }

    }

}
