/*
 * Wraps a single InboxData item under a data field for detail responses.
 */
package id.co.obtedex.model.response.inbox

data class InboxDetail(
    val data: InboxData
)
