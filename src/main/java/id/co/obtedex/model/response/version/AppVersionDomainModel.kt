package id.co.obtedex.model.response.version

import oh.c_2

/**
 * Every field has a default, so a no-argument instance holds zeros and empty strings.
 */
data class AppVersionDomainModel(
    @c_2("version")
    var version: Int = 0,

    @c_2("id")
    var id: Int = 0,

    @c_2("version_code")
    var versionCode: String = "",

    @c_2("version_name")
    var versionName: String = "",

    @c_2("type")
    var type: String = "",

    @c_2("force_update")
    var forceUpdate: Int = 0,

    @c_2("created_at")
    var createdAt: String = "",

    @c_2("updated_at")
    var updatedAt: String = "",
)
