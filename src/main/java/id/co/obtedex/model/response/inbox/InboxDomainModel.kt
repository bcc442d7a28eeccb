/*
 * Wraps a list of inbox items, and individual list entries may be null.
 */
package id.co.obtedex.model.response.inbox

data class InboxDomainModel(
    val data : List<InboxData?>
)
