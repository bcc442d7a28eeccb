/*
 * Groups a result's point, its location type string, and two corner boxes (viewport and bounds),
 * as read by Gson.
 */
package id.co.lorronia.remote.response.location

import com.google.gson.annotations.SerializedName

data class Geometry(

	@field:SerializedName("viewport")
	val viewport: Viewport,

	@field:SerializedName("bounds")
	val bounds: Bounds,

	@field:SerializedName("location")
	val location: Location,

	@field:SerializedName("location_type")
	val locationType: String
)
