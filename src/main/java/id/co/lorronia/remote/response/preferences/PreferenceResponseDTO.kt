/*
 * Gson parses the JSON "data" array into NotificationPreference items, and transform maps each
 * through NotificationPreference.transform into a PreferenceDomainModel.
 */
package id.co.lorronia.remote.response.preferences

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.preferences.PreferenceData
import id.co.obtedex.model.response.preferences.PreferenceDomainModel
import com.google.gson.annotations.SerializedName

data class PreferenceResponseDTO(

    @SerializedName("data")
    var data: ArrayList<NotificationPreference>? = null
) : BaseResponse() {
    companion object {
        fun transform(response: PreferenceResponseDTO) = PreferenceDomainModel(
            preferences = ArrayList<PreferenceData>().apply {
                // A null or absent data list gives an empty preferences list rather than null, and
                // the items keep their order.
                response.data?.forEach {
                    add(NotificationPreference.transform(it))
                }
            }
        )
    }
}
