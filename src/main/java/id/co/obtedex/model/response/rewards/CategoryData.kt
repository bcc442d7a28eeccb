/*
 * Reward category record that is made Parcelable by hand so it can be placed in Android Bundles.
 */
package id.co.obtedex.model.response.rewards

import android.os.Parcel
import android.os.Parcelable

data class CategoryData(
        val id: Long,
        val name: String,
        val nickname: String,
        val iconUrl: String,
        val badgeColor: String,
        val createdAt: String) : Parcelable {
    /**
     * Fields are written in constructor order. createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeString(name)
            writeString(nickname)
            writeString(iconUrl)
            writeString(badgeColor)
            writeString(createdAt)
        }
    }

    /**
     * Returns zero because the contents include no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryData> = object : Parcelable.Creator<CategoryData> {
            // Each readString()!! throws if a null string was parcelled, so every string field
            // must be non-null.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                CategoryData(
                    readLong(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CategoryData>(size)
        }
    }

}
