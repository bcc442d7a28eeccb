/*
 * Holds one ad with its asset, schedule, location and categories, and moves it through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must agree field by field. The nested
 * categories are written in the same stream through AdsCategoryData's own parcel code, preceded by
 * their count.
 */
package id.co.obtedex.model.response.ads

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class AdsDomainModel(
    var id: Int,
    var title: String,
    var thumbnailUrl: String?,
    var skipAfter: Int,
    var assetUrl: String,
    var assetType: String,
    var description: String,
    var url: String,
    var startedAt: String,
    var endedAt: String,
    var address: String,
    var latitude: Double,
    var longitude: Double,
    var categoryName: String,
    var categories: List<AdsCategoryData>,
    var favorite: Boolean,
    var createdAt: String,
    var isOpenUrl: Boolean = false
) : BaseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdsDomainModel> {
            // Only thumbnailUrl is read without !!, since it alone is nullable; a null in any
            // other string field throws here.
            override fun createFromParcel(parcel: Parcel) = AdsDomainModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                MutableList(parcel.readInt()) {
                    // MutableList calls this once per index, so a count of 2 read just before
                    // consumes two category records in order.
                    AdsCategoryData.CREATOR.createFromParcel(
                        parcel
                    )
                },
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<AdsDomainModel?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(title)
        writeString(thumbnailUrl)
        writeInt(skipAfter)
        writeString(assetUrl)
        writeString(assetType)
        writeString(description)
        writeString(url)
        writeString(startedAt)
        writeString(endedAt)
        writeString(address)
        writeDouble(latitude)
        writeDouble(longitude)
        writeString(categoryName)
        writeInt(categories.size)
        categories.forEach { it.writeToParcel(out, flags) }
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        writeInt(if (favorite) 1 else 0)
        writeString(createdAt)
        // isOpenUrl is written last, so the reader takes the final int as it; its default of false
        // applies only to constructor calls that omit it.
        writeInt(if (isOpenUrl) 1 else 0)
    }
}
