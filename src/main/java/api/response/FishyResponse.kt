/*
 * Generic envelope for API replies, mapped by Gson from the JSON keys meta, links, data, code and
 * message; every field may be null.
 */
package api.response

import com.google.gson.annotations.SerializedName
import pagination.Links as Links2
import pagination.Meta as Meta2

data class ApiResponse<T> (
    @SerializedName("meta")
    val meta: Meta2? = null,
    @SerializedName("links")
    val links: Links2? = null,
    @SerializedName("data")
    var data: T? = null,
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null
) {

}
