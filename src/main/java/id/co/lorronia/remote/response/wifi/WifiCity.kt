/*
 * Represents one city from the Wi-Fi city list and maps it to WifiCityData.
 */
package id.co.lorronia.remote.response.wifi

import id.co.obtedex.model.response.wifi.WifiCityData
import com.google.gson.annotations.SerializedName

data class WifiCity(

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("type")
	val type: String
) {
	companion object {
		fun transform(response: WifiCity): WifiCityData {
			// The arguments are positional and ordered id, name, type, which differs from the
			// declaration order here.
			return WifiCityData(
				response.id,
				response.name,
				response.type
			)
		}
	}
}
