/*
 * Represents one Wi-Fi hotspot and maps it to WifiLocationData. The mapping parses the coordinates
 * and derives an online flag plus its ON/OFF label from the tag text.
 */
package id.co.lorronia.remote.response.wifi

import id.co.obtedex.model.response.wifi.WifiLocationData
import com.google.gson.annotations.SerializedName

data class WifiLocation(

	@field:SerializedName("rf_radio")
	val rfRadio: String,

	@field:SerializedName("distance")
	val distance: String,

	@field:SerializedName("latitude")
	val latitude: String,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("category")
	val category: String,

	@field:SerializedName("ssid")
	val ssid: String,

	@field:SerializedName("longitude")
	val longitude: String,

	@field:SerializedName("place_name")
	val placeName: String?,

	@field:SerializedName("address")
	val address: String?,

	@field:SerializedName("tag")
	val tag: String?

) {
	companion object {
		private fun getTextStatus(status: Boolean): String {
			return if (status) "ON" else "OFF"
		}

		/**
		 * Returns true only for a non-null tag that lacks "offline" in any letter case. For
		 * example, "Offline-AP" and null give false, while "active" gives true.
		 */
		private fun getTag(status: String?): Boolean {
			return status?.contains("offline", true)?.not() ?: false
		}

		fun transform(response: WifiLocation): WifiLocationData {
			return WifiLocationData(
				response.id,
				response.name,
				response.address.orEmpty(),
				response.latitude.toDouble(),
				response.longitude.toDouble(),
				getTag(response.tag),
				getTextStatus(getTag(response.tag))
			)
		}
	}
}
