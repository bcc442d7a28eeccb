/*
 * Wraps a single notification under the "data" key. Transform passes it to Notification.transform,
 * which also turns a null data into an InboxDetail of empty defaults.
 */
package id.co.lorronia.remote.response.inbox

import com.google.gson.annotations.SerializedName
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.inbox.InboxDetail

class NotificationDetailDTO : BaseResponse() {

    @SerializedName("data")
    var data: Notification? = null

    companion object {
        fun transform(response: NotificationDetailDTO) : InboxDetail {
            return InboxDetail(
                data = Notification.transform(response.data)
            )
        }
    }
}
