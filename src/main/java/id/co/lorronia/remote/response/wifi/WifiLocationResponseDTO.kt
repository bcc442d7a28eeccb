/*
 * Converts a paged list of Wi-Fi hotspots into WifiLocationDomainModel by passing each item
 * through WifiLocation.transform in server order. The meta and links fields are parsed but not
 * used.
 */
package id.co.lorronia.remote.response.wifi

import id.co.lorronia.remote.response.base.Links
import id.co.lorronia.remote.response.base.Meta
import id.co.obtedex.model.response.wifi.WifiLocationData
import id.co.obtedex.model.response.wifi.WifiLocationDomainModel
import com.google.gson.annotations.SerializedName

data class WifiLocationResponseDTO(

    @field:SerializedName("data")
    val data: List<WifiLocation>,

    @field:SerializedName("meta")
    val meta: Meta,

    @field:SerializedName("links")
    val links: Links
) {
    companion object {
        fun transform(response: WifiLocationResponseDTO): WifiLocationDomainModel {
            val wifiLocationResponse = arrayListOf<WifiLocationData>()
            // Unlike the city list, no synthetic entry is added, and an empty list yields an empty
            // model.
            for (data in response.data) {
                wifiLocationResponse.add(WifiLocation.transform(data))
            }

            return WifiLocationDomainModel(
                data = wifiLocationResponse
            )
        }
    }
}
