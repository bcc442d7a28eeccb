package id.co.obtedex.model.request.cctv

import nh.g_2
import oh.c_2

data class RequestCctvRouteData(

    @c_2("name")
    val name: String? = null,
    @c_2("source_address")
    val sourceAddress: String? = null,
    @c_2("source_latitude")
    val sourceLatitude: String? = null,
    @c_2("source_longitude")
    val sourceLongitude: String? = null,
    @c_2("destination_address")
    val destinationAddress: String? = null,
    @c_2("destination_latitude")
    val destinationLatitude: String? = null,
    @c_2("destination_longitude")
    val destinationLongitude: String? = null,
    @c_2("direction")
    val direction: g_2? = null,
    @c_2("cctv")
    val cctv: List<CctvDataRequest>? = null
){
    /**
     * Only the size of cctv is printed, not its entries; a null list prints "cctv null".
     */
    override fun toString(): String {
        return "$name \n$sourceAddress \n$sourceLatitude \n$sourceLongitude \n" +
                "$destinationAddress \n$destinationLatitude \n$destinationLongitude \n$direction \ncctv ${cctv?.size}"
    }
}
