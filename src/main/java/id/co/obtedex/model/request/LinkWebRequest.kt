package id.co.obtedex.model.request

import oh.c_2

/**
 * The property text is stored under the key "code", not "text".
 */
data class LinkWebRequest(
    @c_2("code")
    val text: String?,
    @c_2("latitude")
    val latitude: Double?,
    @c_2("longitude")
    val longitude: Double?

)
