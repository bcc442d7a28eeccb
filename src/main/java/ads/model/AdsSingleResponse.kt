/*
 * Envelope for a response that carries a single ad, with pagination meta and links, the AdsData, a
 * code and a message.
 */
package ads.model

import pagination.Links as Links2
import pagination.Meta as Meta2

/**
 * Every field is null when its key is missing. Only data is a var, so it can be replaced after
 * parsing.
 */
data class AdsSingleResponse(
	@com.google.gson.annotations.SerializedName("meta") val meta: Meta2? = null,
	@com.google.gson.annotations.SerializedName("links") val links: Links2? = null,
	@com.google.gson.annotations.SerializedName("data") var data: AdsData? = null,
	@com.google.gson.annotations.SerializedName("code") val code: Int? = null,
	@com.google.gson.annotations.SerializedName("message") val message: String? = null
)
