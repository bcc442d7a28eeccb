package id.co.obtedex.model.response.route

import oh.c_2

/**
 * A step may carry no polyline; polyline defaults to null.
 */
class Steps {

    @c_2("polyline")
    var polyline: Polyline? = null
        private set
}
