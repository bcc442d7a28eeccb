/*
 * Camera model that screens pass to each other inside a Parcel. writeToParcel writes all nineteen
 * constructor values in declaration order, and CREATOR reads them back positionally in that same
 * order. The parcel carries no field names, so a field added or moved must be changed in both
 * places or every later value shifts. Booleans travel as ints, and cctvName is the only read value
 * that gets a fallback.
 */
package id.co.obtedex.model.response.cctv

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

/**
 * One camera as the screens show it. Screens pass it to each other under "CCTV_PARCEL".
 * enablePremium is true when the viewer may play the stream without a subscription.
 */
data class CctvData(
    val id: Long = 0L,
    val cctvName: String = "",
    val address: String? = null,
    val cityName: String? = null,
    val districtName: String? = null,
    val subdistrictName: String? = null,
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,
    val rtsp: String? = null,
    val rtmp: String? = null,
    val hls: String? = null,
    val description: String? = null,
    val imageCctv: String? = null,
    val imageCctv2: String? = null,
    var favourite: Boolean = false,
    val isEnabled: Boolean = false,
    val viewCount: Int = 0,
    val shareableUrl: String? = null,
    val enablePremium: Boolean = false
) : BaseModel(), Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Field order here and in CREATOR must stay the same.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(cctvName)
        out.writeString(address)
        out.writeString(cityName)
        out.writeString(districtName)
        out.writeString(subdistrictName)
        // Longitude goes before latitude, matching the constructor. The reader's two readDouble
        // calls depend on that order.
        out.writeDouble(longitude)
        out.writeDouble(latitude)
        out.writeString(rtsp)
        out.writeString(rtmp)
        out.writeString(hls)
        out.writeString(description)
        out.writeString(imageCctv)
        out.writeString(imageCctv2)
        // Booleans are written as 1 for true and 0 for false. The reader treats any non-zero int
        // as true.
        out.writeInt(if (favourite) 1 else 0)
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeInt(viewCount)
        out.writeString(shareableUrl)
        out.writeInt(if (enablePremium) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CctvData> {
            // Arguments are read in exactly the order they were written, one read per constructor
            // parameter.
            override fun createFromParcel(parcel: Parcel) = CctvData(
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int) = arrayOfNulls<CctvData?>(size)
        }
    }
}
