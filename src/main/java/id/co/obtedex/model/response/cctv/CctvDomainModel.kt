/*
 * Holds a list of cameras, empty when none is given.
 */
package id.co.obtedex.model.response.cctv

data class CctvDomainModel(
    val data: List<CctvData> = emptyList()
)
