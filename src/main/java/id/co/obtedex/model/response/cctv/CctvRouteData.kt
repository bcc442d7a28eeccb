/*
 * Holds one route between a source and a destination point, with their addresses, raw directions
 * JSON, the CCTV entries along it and a premium flag. The flag can be stamped onto a whole list at
 * once.
 */
package id.co.obtedex.model.response.cctv

import com.google.gson.JsonObject

data class CctvRouteData(
        val destinationLongitude: Double = 0.0,
        val destinationLatitude: Double = 0.0,
        var destinationAddress: String? = null,
        val sourceLongitude: Double = 0.0,
        val sourceLatitude: Double = 0.0,
        val sourceAddress: String? = null,
        val directions: JsonObject? = null,
        val cctv: List<CctvData>? = null,
        val cctvCount : Int = 0,
        val name: String? = null,
        val id: String? = null,
        val locationName: String? = null,
        val enable : Boolean = false,
        var statusPremium: Boolean = true
) {
        companion object {
                /**
                 * Sets the flag on each element in place and returns a new list holding those same
                 * objects. The caller's original items change too, and so do their equals and
                 * hashCode results.
                 */
                fun List<CctvRouteData>.includeStatus(statusPremium: Boolean): List<CctvRouteData> {
                        return map {
                                it.apply {
                                        this.statusPremium = statusPremium
                                }
                        }
                }
        }
}
