package id.co.obtedex.model.response.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import oh.c_2

/**
 * Each text is keyed "id" or "en" and may be null independently.
 */
@Parcelize
data class Localization(
    @field:c_2("id")
    private var id: String? = null,
    @field:c_2("en")
    private val en: String? = null
) : Parcelable
