package id.co.obtedex.model.response.route

import oh.c_2

/**
 * legs and overviewPolyline can each be null independently; check both before use.
 */
class Routes {

    @c_2("legs")
    var legs: ArrayList<Legs>? = null
        private set

    @c_2("overview_polyline")
    var overviewPolyline: Polyline? = null
        private set
}
