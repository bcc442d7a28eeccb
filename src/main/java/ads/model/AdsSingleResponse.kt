package ads.model

import pagination.Links2
import pagination.Meta2

/**
 * data is the only mutable field, so it can be replaced after the response is built.
 */
data class AdsSingleResponse(
	@oh.c_2("meta") val meta: Meta2? = null,
	@oh.c_2("links") val links: Links2? = null,
	@oh.c_2("data") var data: AdsData? = null,
	@oh.c_2("code") val code: Int? = null,
	@oh.c_2("message") val message: String? = null
)
