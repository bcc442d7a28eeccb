/*
 * Paging and filter parameters for an inbox query; only force is mutable.
 */
package id.co.obtedex.model.request.inbox

data class InboxRequest(
    val limit: Int = 10,
    val page: Int = 0,
    var force: Int = 0,
    val topics: String = "",
    val isRead: Int = 0
)
