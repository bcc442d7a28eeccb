/*
 * Carries one text in two languages, read from the JSON keys "id" and "en"; a missing key leaves
 * its field null.
 */
package id.co.obtedex.model.response.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class Localization(
    @field:SerializedName("id")
    private var id: String? = null,
    @field:SerializedName("en")
    private val en: String? = null
) : Parcelable
