/*
 * Holds pagination links that Gson fills from JSON; each field is nullable, and prev is typed
 * Any?.
 */
package id.co.lorronia.remote.response.base

import com.google.gson.annotations.SerializedName

data class Links(

    @SerializedName("next")
    val next: String? = null,

    @SerializedName("last")
    val last: String? = null,

    @SerializedName("prev")
    val prev: Any? = null,

    @SerializedName("first")
    val first: String? = null
)
