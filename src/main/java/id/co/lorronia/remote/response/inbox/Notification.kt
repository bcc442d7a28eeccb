/*
 * Holds one inbox notification that Gson parses from JSON. It travels between Android components
 * as a Parcelable and becomes an InboxData through the companion's transform. Parcel writing and
 * reading must list the fields in the same order, after one leading int. Transform fills missing
 * values with empty strings, capitalises title and body, and upper-cases type.
 */
package id.co.lorronia.remote.response.inbox

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import extensions.orFalse
import extensions.orZero
import id.co.obtedex.model.response.inbox.InboxData
import java.util.Locale

class Notification() : Parcelable {

    @SerializedName("id")
    private var identifier: String? = null

    @SerializedName("notification_id")
    private var notificationId: Int = 0

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("body")
    private var body: String? = null

    @SerializedName("image")
    private var imageUrl: String? = null

    @SerializedName("type")
    private var type: String? = null

    @SerializedName("url")
    private var url: String? = null

    @SerializedName("is_read")
    private var isRead: Boolean = false

    @SerializedName("created_at")
    private var createdAt: String? = null

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Notification> {
            override fun createFromParcel(parcel: Parcel): Notification {
                // Reads the marker, then every field in the order writeToParcel wrote them
                parcel.readInt()
                return Notification().apply {
                    identifier = parcel.readString()
                    notificationId = parcel.readInt()
                    title = parcel.readString()
                    body = parcel.readString()
                    imageUrl = parcel.readString()
                    type = parcel.readString()
                    url = parcel.readString()
                    // Booleans travel as ints: writeToParcel stores 1 for true and 0 for false,
                    // and any non-zero value reads back as true.
                    isRead = parcel.readInt() != 0
                    createdAt = parcel.readString()
                }
            }

            override fun newArray(size: Int): Array<Notification?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Upper-cases only the first character with the device's default locale and keeps the
         * rest, so "new offer" becomes "New offer". An empty title is returned as is, so substring
         * is never called on it.
         */
        private fun transformTitle(title: String): String {
            return if (title.isNotEmpty()) {
                val firstChar = title.substring(0, 1).uppercase(Locale.getDefault())
                val remainingString = title.substring(1)
                "$firstChar$remainingString"
            } else {
                title
            }
        }

        /**
         * Follows the same rule as transformTitle: "pay now" becomes "Pay now", and an empty body
         * passes through.
         */
        private fun transformBody(body: String): String {
            return if (body.isNotEmpty()) {
                val firstChar = body.substring(0, 1).uppercase(Locale.getDefault())
                val remainingString = body.substring(1)
                "$firstChar$remainingString"
            } else {
                body
            }
        }


        /**
         * An empty type maps to "General", including a null one that transform turned into "". Any
         * other type is fully upper-cased with the default locale, so "promo" becomes "PROMO".
         */
        private fun transformType(type: String): String {
            return if (type.isEmpty()) {
                "General"
            } else {
                type.uppercase(Locale.getDefault())
            }
        }

        /**
         * Accepts null. The strings then fall back to empty and the id and read flag go through
         * orZero and orFalse, so a missing notification still yields an InboxData.
         */
        fun transform(response: Notification?) : InboxData {
            return InboxData(
                response?.identifier ?: "",
                response?.notificationId.orZero(),
                transformTitle(response?.title ?: ""),
                transformBody(response?.body ?: ""),
                response?.imageUrl ?: "",
                transformType(response?.type ?: ""),
                response?.url ?: "",
                response?.isRead.orFalse(),
                response?.createdAt ?: ""
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a marker int followed by every field, in the order createFromParcel consumes them.
     * Both sides must stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeString(identifier)
        dest.writeInt(notificationId)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(imageUrl)
        dest.writeString(type)
        dest.writeString(url)
        dest.writeInt(if (isRead) 1 else 0)
        dest.writeString(createdAt)
    }
}
