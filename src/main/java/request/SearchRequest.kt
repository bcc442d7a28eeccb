package request

/**
 * One page of the games list; the user and device are sent only when known.
 */
data class SearchRequest(
    val limit: Int = 10,
    val page: Int = 1,
    val userId: String? = null,
    val deviceId: String? = null
)
