/*
 * Gson model of pagination links, where next and prev stay untyped and first and last are strings.
 */
package pagination

import com.google.gson.annotations.SerializedName as JsonName

data class Links(
    @JsonName("next")
    val next: Any?,
    @JsonName("last")
    val last: String?,
    @JsonName("prev")
    val prev: Any?,
    @JsonName("first")
    val first: String?
)
