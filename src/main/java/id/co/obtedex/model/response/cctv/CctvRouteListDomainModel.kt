/*
 * Wraps a list of CCTV routes as one domain result object.
 */
package id.co.obtedex.model.response.cctv

data class CctvRouteListDomainModel(
        val data: List<CctvRouteData>
)
