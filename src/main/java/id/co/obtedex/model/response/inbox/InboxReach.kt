/*
 * Wraps a single message string returned for an inbox reach result.
 */
package id.co.obtedex.model.response.inbox

class InboxReach(val message : String)
