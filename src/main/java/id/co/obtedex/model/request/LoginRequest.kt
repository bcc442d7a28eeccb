/*
 * Login credentials and device details that Gson writes under snake_case keys. The object can also
 * travel between Android components as a Parcelable, so the write order and the read order must
 * match.
 */
package id.co.obtedex.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * deviceType defaults to "1" unless the caller passes another value.
 */
class LoginRequest(
    @SerializedName("username")
    var username: String? = null,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("device_id")
    var deviceId: String? = null,

    @SerializedName("mac_address")
    var macAddress: String? = null,

    @SerializedName("device_type")
    var deviceType: String? = "1",

    @SerializedName("ip_address")
    var ipAddress: String? = null


) : Parcelable {

    /**
     * Fields are written in constructor order because createFromParcel reads them back
     * positionally. Reordering either side would shift values into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(deviceId)
        parcel.writeString(macAddress)
        parcel.writeString(deviceType)
        parcel.writeString(ipAddress)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this through the static CREATOR field that the companion's name produces.
     */
    companion object CREATOR : Parcelable.Creator<LoginRequest> {
        override fun createFromParcel(parcel: Parcel): LoginRequest {
            return LoginRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginRequest?> {
            return arrayOfNulls(size)
        }
    }
}
