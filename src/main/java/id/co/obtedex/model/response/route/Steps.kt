/*
 * One step of a leg, holding the Polyline read from its "polyline" key.
 */
package id.co.obtedex.model.response.route

import com.google.gson.annotations.SerializedName

class Steps {

    @SerializedName("polyline")
    var polyline: Polyline? = null
        private set
}
