/*
 * Wraps one optional Message, which Gson fills from the JSON key message.
 */
package id.co.obtedex.model.earningpoint

import com.google.gson.annotations.SerializedName

data class PointRewards(

    @field:SerializedName("message")
    val message: Message? = null
)
