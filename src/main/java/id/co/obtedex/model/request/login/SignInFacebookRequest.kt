/*
 * Sign-in request body that Gson serializes under the snake_case keys given by @SerializedName;
 * device type is fixed at "1", and the MAC and IP addresses start as null.
 */
package id.co.obtedex.model.request.login

import com.google.gson.annotations.SerializedName

data class SignInFacebookRequest(
    @SerializedName("provider_id") var providerId: String?,
    @SerializedName("device_id") var deviceId: String,
    @SerializedName("email") var email: String?,
    @SerializedName("mac_address") var macAddress:String? = null,
    @SerializedName("ip_address") var ipAddress:String? = null,
    @SerializedName("device_type") val deviceType: String = "1"
) {
    /**
     * Joins all six fields with single spaces; a null field prints as the text null.
     */
    override fun toString(): String {
       return "$providerId $deviceId $email $macAddress $ipAddress $deviceType"
    }
}
