/*
 * Holds a list of notifications under "data" and maps it to an InboxDomainModel. Each entry goes
 * through Notification.transform and the list order is kept; an empty list gives a model with no
 * entries.
 */
package id.co.lorronia.remote.response.inbox

import com.google.gson.annotations.SerializedName
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.inbox.InboxData
import id.co.obtedex.model.response.inbox.InboxDomainModel

data class NotificationResponseDTO(

	@SerializedName("data")
	private val data : List<Notification>
) : BaseResponse() {

	companion object {
		fun transform(response: NotificationResponseDTO) : InboxDomainModel {

			val inboxData = arrayListOf<InboxData>()
			response.data.forEach {
				inboxData.add(Notification.transform(it))
			}

			return InboxDomainModel(
				data = inboxData
			)
		}
	}
}
