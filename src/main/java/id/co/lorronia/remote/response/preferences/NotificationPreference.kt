package id.co.lorronia.remote.response.preferences

import id.co.obtedex.model.response.preferences.PreferenceData
import oh.c_2

data class NotificationPreference(

    @c_2("id")
    var id: Int = 0,
    @c_2("name")
    val name: String? = null,
    @c_2("display_name")
    val displayName: String? = null,
    @c_2("icon_url")
    val iconUrl: String? = null,
    @c_2("is_enabled")
    val isEnabled: Boolean = false
) {
    companion object {
        /**
         * Copies every field one to one, so the defaults 0 and false reach the domain model
         * unchanged when those values are not set.
         */
        fun transform(response: NotificationPreference) = PreferenceData(
            id = response.id,
            name = response.name,
            displayName = response.displayName,
            iconUrl = response.iconUrl,
            isEnabled = response.isEnabled
        )
    }
}
