package id.co.obtedex.model.response.boost

/**
 * Boost state of the connected Wi-Fi as the server reports it in boost_status.
 */
enum class BoostState {
    OFF,
    ON,
    BOOSTING,
    BOOSTED
}
