/*
 * Holds a linked web session's id, location, status, platform, browser and login time as a
 * Parcelable whose fields are all nullable, mutable and default to null, so an instance can be
 * created empty and filled in later.
 */
package id.co.obtedex.model.response.linkweb

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkWebDataModel(
    var id: Int? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var status: String? = null,
    var platform: String? = null,
    var browser: String? = null,
    var loginAt: String? = null
) : Parcelable
