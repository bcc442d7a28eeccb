package id.co.lorronia.remote.response.base

import oh.c_2

/**
 * Paging metadata; perPage is a String, while the other counts are Int?.
 */
data class Meta(

    @c_2("path")
    val path: String? = null,

    @c_2("per_page")
    val perPage: String? = null,

    @c_2("total")
    val total: Int? = null,

    @c_2("last_page")
    val lastPage: Int? = null,

    @c_2("from")
    val from: Int? = null,

    @c_2("to")
    val to: Int? = null,

    @c_2("current_page")
    val currentPage: Int? = null,

    @c_2("how_to_use_url")
    val howToUseUrl: String? = null
)
