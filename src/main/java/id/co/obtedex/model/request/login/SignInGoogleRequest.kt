/*
 * Plain class carrying the same sign-in fields, so it has no generated equals, hashCode or
 * toString; the constructor arguments only seed the mutable properties.
 */
package id.co.obtedex.model.request.login

import com.google.gson.annotations.SerializedName

class SignInGoogleRequest(
    providerId: String?,
    deviceId: String?,
    email: String?
) {
    @SerializedName("provider_id")
    var providerId: String? = providerId
    @SerializedName("device_id")
    var deviceId: String? = deviceId
    @SerializedName("email")
    var email: String? = email
    @SerializedName("mac_address")
    var macAddress:String? = null
    @SerializedName("ip_address")
    var ipAddress:String? = null
    /**
     * Read-only and always "1", unlike every other field here.
     */
    @SerializedName("device_type")
    val deviceType: String = "1"
}
