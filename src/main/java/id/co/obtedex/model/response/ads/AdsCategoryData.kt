/*
 * Holds an ad category as four fields and moves it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel keep one field order (id, name, updatedAt, createdAt), and that order
 * is what lets a parcel be read back.
 */
package id.co.obtedex.model.response.ads

import android.os.Parcel
import android.os.Parcelable

data class AdsCategoryData(
    var id: Int,
    var name: String,
    var updatedAt: String,
    var createdAt: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdsCategoryData> {
            // Reads must match the write order exactly; a null string read here throws on !!.
            override fun createFromParcel(parcel: Parcel) = AdsCategoryData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AdsCategoryData?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(name)
        writeString(updatedAt)
        writeString(createdAt)
    }
}
