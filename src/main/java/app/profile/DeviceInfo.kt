package app.profile

import oh.c_2

/**
 * Every field is nullable, so any of them may be absent.
 */
data class DeviceInfo(
    @c_2("version_name") val versionName: String?,
    @c_2("version_code") val versionCode: String?,
    @c_2("id") val id: String?,
    @c_2("type") val type: String?
)
