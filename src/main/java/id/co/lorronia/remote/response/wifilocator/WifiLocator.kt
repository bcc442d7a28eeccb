package id.co.lorronia.remote.response.wifilocator

import id.co.obtedex.model.response.wifilocator.WifiLocatorData
import og.ErrorFactory
import oh.c_2

/**
 * Both fields stay nullable so a payload without them still builds; transform turns a null message
 * into an empty string.
 */
data class WifiLocator(
    @field:c_2("is_valid")
    var isValid: Boolean? = null,

    @field:c_2("message")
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
