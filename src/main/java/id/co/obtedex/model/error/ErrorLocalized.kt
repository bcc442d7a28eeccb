package id.co.obtedex.model.error

import oh.c_2

/**
 * Localized message texts under the keys id and en; either may be null.
 */
data class ErrorLocalized(
        @c_2("id")
        val id: String? = null,
        @c_2("en")
        val en: String? = null

)
