package id.co.obtedex.model.request.cctv

/**
 * A route call: requestBody is the route sent on create and update, id the route in the path.
 */
data class RequestCctvRoute(
    val requestBody: RequestCctvRouteData? = null,
    val id: String? = null
)
