package id.co.lorronia.remote.response.location

import oh.c_2

data class Geometry(

	@field:c_2("viewport")
	val viewport: Viewport,

	@field:c_2("bounds")
	val bounds: Bounds,

	@field:c_2("location")
	val location: Location,

	@field:c_2("location_type")
	val locationType: String
)
