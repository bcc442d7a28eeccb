package id.co.lorronia.remote.response.location

import oh.c_2

data class Location(

	@field:c_2("lng")
	val lng: Double,

	@field:c_2("lat")
	val lat: Double
)
