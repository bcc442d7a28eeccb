/*
 * Pairs southwest and northeast corners that Gson reads under the viewport key.
 */
package id.co.lorronia.remote.response.location

import com.google.gson.annotations.SerializedName

data class Viewport(

	@field:SerializedName("southwest")
	val southwest: Southwest,

	@field:SerializedName("northeast")
	val northeast: Northeast
)
