/*
 * Share message text in two languages, keyed "en" and "id".
 */
package id.co.lorronia.remote.response.referralcode

import com.google.gson.annotations.SerializedName

 data class ShareMessage(@SerializedName("en") val en: String, @SerializedName("id") val id: String)
