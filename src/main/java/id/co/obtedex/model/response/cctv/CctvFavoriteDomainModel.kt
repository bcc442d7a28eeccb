/*
 * Holds one flag, favorite, for a CCTV response.
 */
package id.co.obtedex.model.response.cctv

data class CctvFavoriteDomainModel(
    val favorite: Boolean
)
