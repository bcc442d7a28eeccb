/*
 * Carries only the id of one inbox item whose detail is requested.
 */
package id.co.obtedex.model.request.inbox

data class InboxDetailRequest(val id: Int)
