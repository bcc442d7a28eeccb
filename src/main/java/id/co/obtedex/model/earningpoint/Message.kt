package id.co.obtedex.model.earningpoint

import oh.c_2

/**
 * Both fields default to null, so either language may be absent.
 */
data class Message(

    @field:c_2("en")
    val en: String? = null,

    @field:c_2("id")
    val id: String? = null
)
