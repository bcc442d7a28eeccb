package id.co.lorronia.remote.response.promotions

import oh.c_2

/**
 * Starts false, so an instance whose flag is never set reads as not favourite.
 */
class IsFavorite {
    @c_2("favorite")
    var isFavorite: Boolean = false
}
