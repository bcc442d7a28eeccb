/*
 * One route; Gson fills legs and overviewPolyline, and the private setters block writes from other
 * code.
 */
package id.co.obtedex.model.response.route

import com.google.gson.annotations.SerializedName

class Routes {

    @SerializedName("legs")
    var legs: ArrayList<Legs>? = null
        private set

    @SerializedName("overview_polyline")
    var overviewPolyline: Polyline? = null
        private set
}
