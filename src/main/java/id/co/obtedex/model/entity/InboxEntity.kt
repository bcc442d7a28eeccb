/*
 * Carries one inbox notification made of two Int ids and seven strings, and can be passed between
 * Android components as a Parcelable. writeToParcel writes the two ints first and then the strings
 * in declaration order. Creator reads them back in that same order, so adding or moving a field
 * means changing both methods together. toString is left as the data-class default.
 */
package id.co.obtedex.model.entity

import android.os.Parcel
import android.os.Parcelable

data class InboxEntity(
    var id: Int,
    var notification_id: Int,
    var title: String,
    var body: String,
    var image: String,
    var type: String,
    var url: String,
    var is_read: String,
    var created_at: String
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(notification_id)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(image)
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(is_read)
        parcel.writeString(created_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InboxEntity> {
        override fun createFromParcel(parcel: Parcel): InboxEntity {
            // Constructor arguments are positional and follow writeToParcel's order. is_read and
            // created_at are kept as plain strings and are not converted.
            return InboxEntity(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InboxEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InboxEntity> = Creator()
    }
}
