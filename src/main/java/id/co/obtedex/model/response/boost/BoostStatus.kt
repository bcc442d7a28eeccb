/*
 * Wraps one BoostState, which is OFF when none is given.
 */
package id.co.obtedex.model.response.boost

data class BoostStatus(
    val status: BoostState = BoostState.OFF
)
