/*
 * Holds a location as address or coordinate strings, which the companion's toMap extension turns
 * into query parameters.
 */
package id.co.obtedex.model.request.location

data class RequestLocation(
    val address: String? = null,
    val latitude: String? = null,
    val longitude: String? = null
) {
    companion object {
        // Coordinates take precedence; otherwise the address is sent for lookup.
        fun RequestLocation.toMap(): Map<String, String> {
            val params = hashMapOf<String, String>()
            // Needs both coordinates; with only one set, the address branch runs, and a null
            // address is sent as an empty value.
            if (latitude != null && longitude != null)
                params["latlng"] =
                    "$latitude,$longitude"
            else {
                params["address"] = address ?: ""
                params["sensor"] = "false"
                params["region"] = "ID"
            }
            return params
        }
    }
}
