/*
 * Holds one preference id, sent under the key id, which defaults to zero.
 */
package id.co.obtedex.model.request.preferences

import com.google.gson.annotations.SerializedName

data class PreferenceDataRequest(
    @SerializedName("id") var id: Int = 0
)
