/*
 * Holds the southwest corner's latitude and longitude, read by Gson.
 */
package id.co.lorronia.remote.response.location

import com.google.gson.annotations.SerializedName

data class Southwest(

	@field:SerializedName("lng")
	val lng: Double,

	@field:SerializedName("lat")
	val lat: Double
)
