package app.model

/**
 * A result that may carry an earned-points message for the screen to show.
 */
interface EarningPointsResponse {
    val messageEarningPoints: String?
}
