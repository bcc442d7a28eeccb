/*
 * Holds the boost_status string and maps it to a BoostState for BoostStatusResponseDTO.transform.
 */
package id.co.lorronia.remote.response.boost

import id.co.obtedex.model.response.boost.BoostState
import com.google.gson.annotations.SerializedName

data class Data(

    @SerializedName("boost_status")
    val boostStatus: String? = null
) {
    companion object {
        /**
         * Matching is exact and case-sensitive, so "on" or any other unlisted string maps to
         * BOOSTED.
         */
        fun getStatus(data: Data?): BoostState {
            data?.let {
                it.boostStatus?.let { boostStatus ->
                    return when (boostStatus) {
                        "ON" -> BoostState.ON
                        "OFF" -> BoostState.OFF
                        "BOOSTING" -> BoostState.BOOSTING
                        else -> BoostState.BOOSTED
                    }
                } ?: run {
                    // The object is present but its status is null, which counts as BOOSTED.
                    return BoostState.BOOSTED
                }
            } ?: run {
                // A null object counts as OFF, unlike a null status.
                return BoostState.OFF
            }
        }
    }
}
