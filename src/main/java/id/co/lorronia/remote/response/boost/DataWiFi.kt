/*
 * Holds the is_valid flag, false when the key is absent.
 */
package id.co.lorronia.remote.response.boost

import com.google.gson.annotations.SerializedName

data class DataWiFi(
    @SerializedName("is_valid")
    val isValid: Boolean = false
)
