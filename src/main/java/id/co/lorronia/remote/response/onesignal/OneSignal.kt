/*
 * Gson-mapped holder of player_id and device_type. Each field stays null when the JSON omits it.
 */
package id.co.lorronia.remote.response.onesignal

import com.google.gson.annotations.SerializedName

data class OneSignal(
    @SerializedName("player_id")
    val playerId: String? = null,
    @SerializedName("device_type")
    val deviceType: String? = null
)
