/*
 * Wraps a single message string returned for an inbox action.
 */
package id.co.obtedex.model.response.inbox

class InboxAction (val message: String)
