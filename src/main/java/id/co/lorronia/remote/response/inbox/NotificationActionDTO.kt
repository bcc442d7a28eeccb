/*
 * Wraps the message from a notification action response; transform copies it into an InboxAction,
 * substituting an empty string when the message is null.
 */
package id.co.lorronia.remote.response.inbox

import com.google.gson.annotations.SerializedName
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.inbox.InboxAction

class NotificationActionDTO : BaseResponse() {

    @SerializedName("message")
    var message: String? = null
        private set

    companion object {
        fun transform(response: NotificationActionDTO) : InboxAction {
            return InboxAction(
                message = response.message ?: ""
            )
        }
    }
}
