/*
 * Gson maps one preference entry's JSON keys onto these properties, and transform copies all five
 * into a PreferenceData one to one.
 */
package id.co.lorronia.remote.response.preferences

import id.co.obtedex.model.response.preferences.PreferenceData
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves its default: id reads 0,
 * is_enabled reads false and the strings stay null.
 */
data class NotificationPreference(

    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    @SerializedName("is_enabled")
    val isEnabled: Boolean = false
) {
    companion object {
        fun transform(response: NotificationPreference) = PreferenceData(
            id = response.id,
            name = response.name,
            displayName = response.displayName,
            iconUrl = response.iconUrl,
            isEnabled = response.isEnabled
        )
    }
}
