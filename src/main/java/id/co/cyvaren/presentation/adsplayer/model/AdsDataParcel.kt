/*
 * Carries one ad's settings (open-URL flag, asset URL, skip delay, landscape flag, click URL, id
 * and asset type) across Android Parcel boundaries by writing each field and reading it back in
 * the same fixed order.
 */
package id.co.cyvaren.presentation.adsplayer.model

import android.os.Parcel
import android.os.Parcelable

data class AdsDataParcel(
    val forceToUrl: Boolean,
    val assetUrl: String,
    val skippableAfter: Long,
    val isLandscape: Boolean,
    val url: String,
    val id: Int,
    val assetType: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans go in as 1 or 0, and createFromParcel turns any nonzero int back into true; the
        // order of these seven writes must match the reads in createFromParcel exactly.
        out.writeInt(if (forceToUrl) 1 else 0)
        out.writeString(assetUrl)
        out.writeLong(skippableAfter)
        out.writeInt(if (isLandscape) 1 else 0)
        out.writeString(url)
        out.writeInt(id)
        out.writeString(assetType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdsDataParcel> {
        override fun createFromParcel(parcel: Parcel): AdsDataParcel {
            // Arguments are read positionally, so reordering either these reads or the writes
            // shifts every later field into the wrong constructor parameter.
            return AdsDataParcel(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdsDataParcel?> {
            return arrayOfNulls(size)
        }
    }
}
