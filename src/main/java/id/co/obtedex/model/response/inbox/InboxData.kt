/*
 * Holds one inbox notification and is parcelable, so it can pass between Android components.
 */
package id.co.obtedex.model.response.inbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * When omitted in the constructor, notificationId defaults to 0 and isRead to false.
 */
@Parcelize
data class InboxData (
    var id: String,
    var notificationId: Int = 0,
    var title : String,
    var body : String,
    var imageUrl: String,
    var type: String,
    var url: String,
    var isRead : Boolean = false,
    var createdAt: String
) : Parcelable
