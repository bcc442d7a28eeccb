/*
 * Holds one intro screen's image, title and subtitle, each nullable and parcelable.
 */
package id.co.obtedex.model.response.intro

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the image property to the JSON key image_url.
 */
@Parcelize
data class Intro (
    @SerializedName("image_url")
    var image : Int? = null,
    var title : String? = null,
    var subtitle: String? = null
) : Parcelable
