package id.co.lorronia.remote.response.location

import oh.c_2

data class ResultsItem(

	@field:c_2("formatted_address")
	val formattedAddress: String,

	@field:c_2("types")
	val types: List<String>,

	@field:c_2("geometry")
	val geometry: Geometry,

	@field:c_2("address_components")
	val addressComponents: List<AddressComponentsItem>,

	@field:c_2("place_id")
	val placeId: String
)
