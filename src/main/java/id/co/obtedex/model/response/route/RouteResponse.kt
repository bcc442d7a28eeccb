package id.co.obtedex.model.response.route

import oh.c_2

/**
 * Both fields start null, and code outside this class cannot reassign them.
 */
class RouteResponse {

    @c_2("routes")
    var routeList: ArrayList<Routes>? = null
        private set

    @c_2("status")
    var status: String? = null
        private set
}
