package id.co.lorronia.remote.response.macaddress

import id.co.obtedex.model.response.macaddress.MacAddressDomain
import com.google.gson.annotations.SerializedName

/**
 * Answer of GET devices/mac_address: the MAC address the server sees for the device's IP.
 */
class MacAddressResponseDTO {
    @SerializedName("data")
    private var data: MacAddress? = null

    companion object {
        /**
         * A missing data object or address gives an empty address.
         */
        fun transform(response: MacAddressResponseDTO): MacAddressDomain {
            return MacAddressDomain(response.data?.macAddress.orEmpty())
        }
    }
}
