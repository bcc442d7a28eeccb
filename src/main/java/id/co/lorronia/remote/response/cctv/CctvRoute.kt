/*
 * Describes a route between a source point and a destination point, with its direction payload
 * kept as a raw Gson JsonObject and the cameras along it kept as Cctv records. The three transform
 * overloads all map into CctvRouteData and convert the nested camera list through Cctv.transform.
 * They differ only in how the final access flag is decided.
 */
package id.co.lorronia.remote.response.cctv

import id.co.obtedex.model.response.cctv.CctvRouteData

import com.google.gson.JsonObject

import com.google.gson.annotations.SerializedName

data class CctvRoute(
    @SerializedName("destination_longitude")
    val destinationLongitude: Double = 0.0,
    @SerializedName("destination_latitude")
    val destinationLatitude: Double = 0.0,
    @SerializedName("destination_address")
    var destinationAddress: String? = null,
    @SerializedName("source_longitude")
    val sourceLongitude: Double = 0.0,
    @SerializedName("source_latitude")
    val sourceLatitude: Double = 0.0,
    @SerializedName("source_address")
    var sourceAddress: String? = null,
    @SerializedName("direction")
    var direction: JsonObject? = null,
    @SerializedName("cctv")
    val cctv: List<Cctv>? = null,
    @SerializedName("cctv_count")
    val cctvCount: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("destination_place_name")
    val destinationPlaceName: String? = null,
    @SerializedName("access_status")
    private val accessStatus: String? = null
) {

    companion object {
        /**
         * Null input yields an empty list. Each route's access comes from its own access_status
         * and is true only for the exact string "granted".
         */
        fun transform(response: List<CctvRoute>?): List<CctvRouteData> {
            return response?.map {
                CctvRouteData(
                    it.destinationLongitude,
                    it.destinationLatitude,
                    it.destinationAddress,
                    it.sourceLongitude,
                    it.sourceLatitude,
                    it.sourceAddress,
                    it.direction,
                    Cctv.transform(it.cctv),
                    it.cctvCount,
                    it.name,
                    it.id,
                    it.destinationPlaceName,
                    it.accessStatus == "granted"
                )
            } ?: listOf()
        }

        /**
         * Ignores access_status. A paid user gets access to every route; otherwise only the first
         * route is granted. Example: with isPaidUser false and three routes, the flags are true,
         * false, false; with true, all three are true. Null input still yields an empty list.
         */
        fun transform(response: List<CctvRoute>?, isPaidUser: Boolean): List<CctvRouteData> {
            return response?.mapIndexed { index, it ->
                CctvRouteData(
                    it.destinationLongitude,
                    it.destinationLatitude,
                    it.destinationAddress,
                    it.sourceLongitude,
                    it.sourceLatitude,
                    it.sourceAddress,
                    it.direction,
                    Cctv.transform(it.cctv),
                    it.cctvCount,
                    it.name,
                    it.id,
                    it.destinationPlaceName,
                    isPaidUser || index == 0
                )
            } ?: listOf()
        }

        /**
         * Maps a single route in the same field order as the list overloads but passes no access
         * argument, so access_status is not consulted here.
         */
        fun transform(response: CctvRoute): CctvRouteData {
            return CctvRouteData(
                response.destinationLongitude,
                response.destinationLatitude,
                response.destinationAddress,
                response.sourceLongitude,
                response.sourceLatitude,
                response.sourceAddress,
                response.direction,
                Cctv.transform(response.cctv),
                response.cctvCount,
                response.name,
                response.id,
                response.destinationPlaceName
            )
        }
    }
}
