package id.co.lorronia.remote.response.base

import oh.c_2

/**
 * All fields are nullable with null defaults; only prev is typed Any?.
 */
data class Links(

    @c_2("next")
    val next: String? = null,

    @c_2("last")
    val last: String? = null,

    @c_2("prev")
    val prev: Any? = null,

    @c_2("first")
    val first: String? = null
)
