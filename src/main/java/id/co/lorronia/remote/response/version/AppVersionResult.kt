/*
 * Holds the version record that Gson fills from the "data" object, with each property bound to its
 * snake_case JSON key.
 */
package id.co.lorronia.remote.response.version

import com.google.gson.annotations.SerializedName

class AppVersionResult {

    /**
     * Only version is non-null, and it keeps 0 when the key is missing; the other properties stay
     * null unless the JSON sends them.
     */
    @field:SerializedName("version")
    var version: Int = 0

    @field:SerializedName("version_name")
    var versionName: String? = null

    @field:SerializedName("type")
    var type: String? = null

    @field:SerializedName("created_at")
    var createdAt: String? = null

    @field:SerializedName("id")
    var id: Int? = null

    @field:SerializedName("force_update")
    var forceUpdate: Int? = null

    @field:SerializedName("version_code")
    var versionCode: String? = null

    @field:SerializedName("updated_at")
    var updatedAt: String? = null
}
