package id.co.obtedex.model.response.preferences

import oh.DeviceInfo

data class PreferenceData(
    @DeviceInfo("id")
    var id: Int = 0,
    @DeviceInfo("name")
    val name: String? = null,
    @DeviceInfo("display_name")
    val displayName: String? = null,
    @DeviceInfo("icon_url")
    val iconUrl: String? = null,
    @DeviceInfo("is_enabled")
    var isEnabled: Boolean = false
) {
    companion object {
        /**
         * Sets every element's isEnabled in place and returns nothing.
         */
        fun List<PreferenceData>.toSelectAll() {
            forEach { it.isEnabled = true }
        }

        /**
         * Same in-place update, but returns the list itself so calls can chain.
         */
        fun List<PreferenceData>.selectAll() = apply {
            forEach { it.isEnabled = true }
        }
    }
}
