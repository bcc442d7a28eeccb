package id.co.lorronia.remote.response.location

import oh.c_2

/**
 * Pairs a Southwest and a Northeast corner, the same shape as Viewport.
 */
data class Bounds(

	@field:c_2("southwest")
	val southwest: Southwest,

	@field:c_2("northeast")
	val northeast: Northeast
)
