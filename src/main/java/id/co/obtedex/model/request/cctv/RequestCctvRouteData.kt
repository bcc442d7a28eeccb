/*
 * Holds a route's name, source and destination addresses and coordinates as strings, a raw JSON
 * direction object and its CCTV list; SerializedName fixes the JSON keys, so renaming a property
 * does not change what is serialized.
 */
package id.co.obtedex.model.request.cctv

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class RequestCctvRouteData(

    @SerializedName("name")
    val name: String? = null,
    @SerializedName("source_address")
    val sourceAddress: String? = null,
    @SerializedName("source_latitude")
    val sourceLatitude: String? = null,
    @SerializedName("source_longitude")
    val sourceLongitude: String? = null,
    @SerializedName("destination_address")
    val destinationAddress: String? = null,
    @SerializedName("destination_latitude")
    val destinationLatitude: String? = null,
    @SerializedName("destination_longitude")
    val destinationLongitude: String? = null,
    @SerializedName("direction")
    val direction: JsonObject? = null,
    @SerializedName("cctv")
    val cctv: List<CctvDataRequest>? = null
){
    /**
     * Prints one field per line; the CCTV list shows only its size, or null when the list itself
     * is null.
     */
    override fun toString(): String {
        return "$name \n$sourceAddress \n$sourceLatitude \n$sourceLongitude \n" +
                "$destinationAddress \n$destinationLatitude \n$destinationLongitude \n$direction \ncctv ${cctv?.size}"
    }
}
