package id.co.lorronia.remote.response.location

import oh.c_2

/**
 * Same fields as Northeast, but a distinct type, so the two corners cannot be swapped.
 */
data class Southwest(

	@field:c_2("lng")
	val lng: Double,

	@field:c_2("lat")
	val lat: Double
)
