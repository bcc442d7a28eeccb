package request

/**
 * Identifies one beacon for the beacon detail call.
 */
data class LinkQuery(
    val uuid: String,
    val major: String,
    val minor: String
)
