package id.co.obtedex.model.response.boost

/**
 * Result of a boost request: the state the Wi-Fi is in afterwards.
 */
data class BoostWiFiModel(
    val data: BoostState = BoostState.OFF
)
