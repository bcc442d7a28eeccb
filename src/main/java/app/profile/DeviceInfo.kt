/*
 * Gson model for a device's version name, version code, id and type, all of them nullable.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("version_name") val versionName: String?,
    @SerializedName("version_code") val versionCode: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String?
)
