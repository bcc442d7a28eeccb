package api.response

import oh.c_2
import pagination.Links2
import pagination.Meta2

/**
 * Every field defaults to null, so any of them may be absent. Only data is mutable.
 */
data class FishyResponse<T> (
    @c_2("meta")
    val meta: Meta2? = null,
    @c_2("links")
    val links: Links2? = null,
    @c_2("data")
    var data: T? = null,
    @c_2("code")
    val code: Int? = null,
    @c_2("message")
    val message: String? = null
) {

}
