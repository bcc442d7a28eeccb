/*
 * Version record read by Gson; because every field has a default, Kotlin emits a no-arg
 * constructor, so keys missing from the JSON keep 0 or an empty string.
 */
package id.co.obtedex.model.response.version

import com.google.gson.annotations.SerializedName

data class AppVersionDomainModel(
    @SerializedName("version")
    var version: Int = 0,

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("version_code")
    var versionCode: String = "",

    @SerializedName("version_name")
    var versionName: String = "",

    @SerializedName("type")
    var type: String = "",

    @SerializedName("force_update")
    var forceUpdate: Int = 0,

    @SerializedName("created_at")
    var createdAt: String = "",

    @SerializedName("updated_at")
    var updatedAt: String = "",
)
