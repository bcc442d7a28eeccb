/*
 * Wraps PreferenceDataRequest items under the key preference; Gson's default settings leave out a
 * null list.
 */
package id.co.obtedex.model.request.preferences

import com.google.gson.annotations.SerializedName

data class UpdatePreferenceRequest(
    @SerializedName("preference")
    private val preferences: List<PreferenceDataRequest>? = null,
)
