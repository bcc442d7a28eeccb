/*
 * Models one preference item that Gson parses from JSON. isEnabled stays mutable so the companion
 * extensions can switch on every item of a list in place.
 */
package id.co.obtedex.model.response.preferences

import com.google.gson.annotations.SerializedName

data class PreferenceData(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    @SerializedName("is_enabled")
    var isEnabled: Boolean = false
) {
    companion object {
        fun List<PreferenceData>.toSelectAll() {
            forEach { it.isEnabled = true }
        }

        /**
         * Makes the same in-place change as toSelectAll, but returns the same list so calls can be
         * chained.
         */
        fun List<PreferenceData>.selectAll() = apply {
            forEach { it.isEnabled = true }
        }
    }
}
