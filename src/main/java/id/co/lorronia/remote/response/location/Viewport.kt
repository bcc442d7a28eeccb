package id.co.lorronia.remote.response.location

import oh.c_2

/**
 * Same two-corner shape as Bounds, built from the same corner types.
 */
data class Viewport(

	@field:c_2("southwest")
	val southwest: Southwest,

	@field:c_2("northeast")
	val northeast: Northeast
)
