/*
 * Reads the wifi locator payload under the JSON "data" key, next to the status, code and
 * point_rewards fields inherited from BaseResponse, and builds a WifiLocatorDomainModel by
 * delegating to WifiLocator.transform.
 */
package id.co.lorronia.remote.response.wifilocator

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.wifilocator.WifiLocatorDomainModel
import com.google.gson.annotations.SerializedName

data class WifiLocatorResponseDTO(
    @field:SerializedName("data")
    val data: WifiLocator
) : BaseResponse() {

    companion object {
        fun transform(response: WifiLocatorResponseDTO) =
            WifiLocatorDomainModel(
                data = WifiLocator.transform(response.data)
            )

    }
}
