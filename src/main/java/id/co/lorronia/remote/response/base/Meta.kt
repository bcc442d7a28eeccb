/*
 * Carries paging metadata that Gson maps from the JSON keys in each annotation; every field is
 * nullable and defaults to null.
 */
package id.co.lorronia.remote.response.base

import com.google.gson.annotations.SerializedName

/**
 * perPage is a String, while total, lastPage, from, to and currentPage are Int.
 */
data class Meta(

    @SerializedName("path")
    val path: String? = null,

    @SerializedName("per_page")
    val perPage: String? = null,

    @SerializedName("total")
    val total: Int? = null,

    @SerializedName("last_page")
    val lastPage: Int? = null,

    @SerializedName("from")
    val from: Int? = null,

    @SerializedName("to")
    val to: Int? = null,

    @SerializedName("current_page")
    val currentPage: Int? = null,

    @SerializedName("how_to_use_url")
    val howToUseUrl: String? = null
)
