package id.co.lorronia.remote.response.location

import oh.c_2

/**
 * types is a list, so one component can carry several types.
 */
data class AddressComponentsItem(

	@field:c_2("types")
	val types: List<String>,

	@field:c_2("short_name")
	val shortName: String,

	@field:c_2("long_name")
	val longName: String
)
