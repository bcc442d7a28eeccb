package id.co.obtedex.model.earningpoint

import oh.c_2

/**
 * message defaults to null, so callers must handle it being absent.
 */
data class PointRewards(

    @field:c_2("message")
    val message: Message? = null
)
