/*
 * Holds boost_status and maps it to a BoostState for BoostWiFiResponseDTO, using the same rules as
 * Data.getStatus.
 */
package id.co.lorronia.remote.response.boost

import id.co.obtedex.model.response.boost.BoostState
import com.google.gson.annotations.SerializedName

data class DataBoost(
    @SerializedName("boost_status")
    val boostStatus: String? = null,
) {
    companion object {
        /**
         * let and run are inline, so each return inside them exits getStatus directly; the ?: run
         * branches handle the null cases.
         */
        fun getStatus(boost: DataBoost?): BoostState =
            boost?.let {
                it.boostStatus?.let { boostStatus ->
                    return when (boostStatus) {
                        "ON" -> BoostState.ON
                        "OFF" -> BoostState.OFF
                        "BOOSTING" -> BoostState.BOOSTING
                        else -> BoostState.BOOSTED
                    }
                } ?: run {
                    // Status missing gives BOOSTED.
                    return BoostState.BOOSTED
                }
            } ?: run {
                // Null object gives OFF.
                return BoostState.OFF
            }
    }
}
