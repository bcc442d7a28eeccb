/*
 * Mutable holder for notification fields, each nullable and settable after construction. An
 * extension in the companion turns it into an InboxData entry. Because that extension is declared
 * inside the companion object, callers must have it in scope, for example by importing it.
 */
package id.co.obtedex.model

import id.co.obtedex.model.response.inbox.InboxData

class CyvarenNotification {
    var body: String? = null

    var imageUrl: String? = null

    var type: String? = null
    var title: String? = null
    var image: String? = null
    var url: String? = null
    var id: Int? = null
    var topic: String? = null

    companion object{
        /**
         * A null field is passed through toString() and becomes the text "null". A null id gives
         * notificationId 0.
         */
        fun CyvarenNotification.toInboxData(): InboxData{
            // image and topic are not copied. id feeds both the string id and the integer
            // notificationId, and createdAt is always empty.
            return InboxData(
                id = id.toString(),
                notificationId = id ?: 0,
                title = title.toString(),
                body = body.toString(),
                imageUrl = imageUrl.toString(),
                type = type.toString(),
                url = url.toString(),
                createdAt = ""
            )
        }
    }
}
