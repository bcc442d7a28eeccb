/*
 * Gson model of pagination metadata that maps snake_case keys such as per_page and last_page onto
 * camelCase properties, all nullable, with links left as an untyped list.
 */
package pagination

import com.google.gson.annotations.SerializedName as JsonName

data class Meta(
    @JsonName("path")
    val path: String?,
    @JsonName("per_page")
    val perPage: Int?,
    @JsonName("total")
    val total: Int?,
    @JsonName("last_page")
    val lastPage: Int?,
    @JsonName("from")
    val from: Int?,
    @JsonName("links")
    val links: List<Any?>?,
    @JsonName("to")
    val to: Int?,
    @JsonName("current_page")
    val currentPage: Int?
)
