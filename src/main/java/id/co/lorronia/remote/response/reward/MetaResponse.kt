/*
 * Carries pagination metadata from a paged list response: page size, total count, current and last
 * page, path, and the from/to bounds, all non-null.
 */
package id.co.lorronia.remote.response.reward

import com.google.gson.annotations.SerializedName

data class MetaResponse(
    @SerializedName("path")
    val path: String,

    @SerializedName("per_page")
    val perPage: Int,

    @SerializedName("total")
    val total: Int,

    @SerializedName("last_page")
    val lastPage: Int,

    @SerializedName("from")
    val from: Int,

    @SerializedName("to")
    val to: Int,

    @SerializedName("current_page")
    val currentPage: Int
)
