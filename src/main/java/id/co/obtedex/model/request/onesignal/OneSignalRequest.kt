/*
 * Gson request body carrying a player id and a device type, which defaults to android.
 */
package id.co.obtedex.model.request.onesignal

import com.google.gson.annotations.SerializedName

data class OneSignalRequest(
    @SerializedName("player_id")
    var playerId: String = "",
    @SerializedName("device_type") // Android
    var deviceType: String = "android"
)
