/*
 * Groups the inputs of a directions lookup; it has no @SerializedName annotations, so the property
 * names are used as they stand.
 */
package id.co.obtedex.model.request.maps

data class DirectionMapRequest(
    val startLocation : String?,
    val destination : String?,
    val mode : String?,
    val key : String?
)
