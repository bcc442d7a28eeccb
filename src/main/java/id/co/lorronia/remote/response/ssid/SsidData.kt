package id.co.lorronia.remote.response.ssid

import oh.c_2

/**
 * One entry of the SSID list; the validity check compares only name.
 */
data class SsidData(
    @c_2("password")
    val password: String,
    @c_2("name")
    val name: String,
    @c_2("id")
    val id: Int,
)
