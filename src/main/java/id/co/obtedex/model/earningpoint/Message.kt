/*
 * Holds a message text in two optional strings read by Gson keys en and id.
 */
package id.co.obtedex.model.earningpoint

import com.google.gson.annotations.SerializedName

data class Message(

    @field:SerializedName("en")
    val en: String? = null,

    @field:SerializedName("id")
    val id: String? = null
)
