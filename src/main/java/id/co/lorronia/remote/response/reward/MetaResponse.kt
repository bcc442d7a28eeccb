package id.co.lorronia.remote.response.reward

import oh.c_2

/**
 * Every field is non-null and has no default value.
 */
data class MetaResponse(
    @c_2("path")
    val path: String,

    @c_2("per_page")
    val perPage: Int,

    @c_2("total")
    val total: Int,

    @c_2("last_page")
    val lastPage: Int,

    @c_2("from")
    val from: Int,

    @c_2("to")
    val to: Int,

    @c_2("current_page")
    val currentPage: Int
)
