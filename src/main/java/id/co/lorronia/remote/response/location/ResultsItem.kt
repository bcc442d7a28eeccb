/*
 * Describes one match as Gson reads it: its formatted address, type tags, place id, address parts
 * and the geometry whose point LocationResponse uses.
 */
package id.co.lorronia.remote.response.location

import com.google.gson.annotations.SerializedName

data class ResultsItem(

	@field:SerializedName("formatted_address")
	val formattedAddress: String,

	@field:SerializedName("types")
	val types: List<String>,

	@field:SerializedName("geometry")
	val geometry: Geometry,

	@field:SerializedName("address_components")
	val addressComponents: List<AddressComponentsItem>,

	@field:SerializedName("place_id")
	val placeId: String
)
