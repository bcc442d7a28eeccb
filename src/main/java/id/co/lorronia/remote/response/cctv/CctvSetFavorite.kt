package id.co.lorronia.remote.response.cctv

import oh.c_2

/**
 * Holds the flag read by CctvFavoriteResponseDTO.transform.
 */
data class CctvSetFavorite(
    @c_2("favorite")
    val favorite: Boolean = false
)
