package id.co.obtedex.model.response.route

import oh.c_2

/**
 * Data class, so two Polylines with equal points compare equal.
 */
data class Polyline(
    @c_2("points")
    var points: String? = null
)
