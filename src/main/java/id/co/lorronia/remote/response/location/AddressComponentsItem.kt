/*
 * Holds one address part read by Gson, in short and long form with its type tags.
 */
package id.co.lorronia.remote.response.location

import com.google.gson.annotations.SerializedName

data class AddressComponentsItem(

	@field:SerializedName("types")
	val types: List<String>,

	@field:SerializedName("short_name")
	val shortName: String,

	@field:SerializedName("long_name")
	val longName: String
)
