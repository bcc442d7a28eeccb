/*
 * Builds WifiCityDomainModel from a paged city list. Each city is mapped through
 * WifiCity.transform, and page 1 gets a synthetic nearby entry in front. The how-to-use URL comes
 * from meta, while links is parsed but not read here.
 */
package id.co.lorronia.remote.response.wifi

import id.co.lorronia.remote.response.base.Links
import id.co.lorronia.remote.response.base.Meta
import id.co.obtedex.model.response.wifi.WifiCityData
import id.co.obtedex.model.response.wifi.WifiCityDomainModel
import com.google.gson.annotations.SerializedName

data class WifiCityResponseDTO(

    @field:SerializedName("data")
    val data: List<WifiCity>,

    @field:SerializedName("meta")
    val meta: Meta,

    @field:SerializedName("links")
    val links: Links
) {
    companion object {
        @Suppress("MagicNumber")
        fun transform(response: WifiCityResponseDTO): WifiCityDomainModel {
            val wifiCityResponse = arrayListOf<WifiCityData>()
            // An empty data list gives an empty result with no nearby entry, even on page 1.
            if (response.data.isNotEmpty()) {
                // add nearest data if current page is 1
                response.meta.currentPage?.let { currentPage ->
                    if (currentPage == 1) {
                        // Id 0 and type "nearme" mark this entry. Adding it before the loop puts
                        // it first, so page 1 with three cities yields four items.
                        wifiCityResponse.add(
                            WifiCityData(
                                0,
                                "Nearest WiFi",
                                "nearme"
                            )
                        )
                    }
                }

                for (data in response.data) {
                    wifiCityResponse.add(WifiCity.transform(data))
                }
            }

            return WifiCityDomainModel(
                urlHowToUse = response.meta.howToUseUrl,
                data = wifiCityResponse,
            )
        }
    }
}
