package id.co.lorronia.remote.response.boost

import oh.c_2

/**
 * Unlike the nullable fields elsewhere, isValid is non-null and defaults to false.
 */
data class DataWiFi(
    @c_2("is_valid")
    val isValid: Boolean = false
)
