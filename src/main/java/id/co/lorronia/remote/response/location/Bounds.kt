/*
 * Pairs southwest and northeast corners that Gson reads under the bounds key.
 */
package id.co.lorronia.remote.response.location

import com.google.gson.annotations.SerializedName

data class Bounds(

	@field:SerializedName("southwest")
	val southwest: Southwest,

	@field:SerializedName("northeast")
	val northeast: Northeast
)
