/*
 * Top-level route reply; Gson fills routeList and status, each null when its key is absent.
 */
package id.co.obtedex.model.response.route

import com.google.gson.annotations.SerializedName

class RouteResponse {

    @SerializedName("routes")
    var routeList: ArrayList<Routes>? = null
        private set

    @SerializedName("status")
    var status: String? = null
        private set
}
