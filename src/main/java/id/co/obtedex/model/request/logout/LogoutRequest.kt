/*
 * Logout request body whose fields all default to null, so callers name only the values they have,
 * e.g. LogoutRequest(fcmToken = token).
 */
package id.co.obtedex.model.request.logout

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("fcm_token") val fcmToken: String? = null,
    @SerializedName("ip_address") val ipAddress: String? = null,
    @SerializedName("mac_address") val macAddress: String? = null,
    @SerializedName("player_id") val playerId: String? = null
)
