/*
 * Carries paging, search and filter parameters for a rewards query, and can be passed between
 * Android components as a Parcelable. writeToParcel writes the twelve properties in constructor
 * order, and createFromParcel reads them back in that same order, passing them positionally to the
 * constructor. Adding, removing or reordering a property therefore means changing both methods
 * together.
 */
package id.co.obtedex.model.request.rewards

import android.os.Parcel
import android.os.Parcelable

data class RequestRewards(
    var limit: Int = 3,
    var page: Int = 1,
    var search: String? = null,
    var minPoint: String? = null,
    var maxPoint: String? = null,
    var category: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var endedAt: String? = null,
    var recomendation: String? = null,
    val type : String? = null,
    val deviceId : String? = null,
) : Parcelable {

    /**
     * The two Ints go first, then ten nullable strings; writeString accepts null and readString
     * gives it back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(limit)
        parcel.writeInt(page)
        parcel.writeString(search)
        parcel.writeString(minPoint)
        parcel.writeString(maxPoint)
        parcel.writeString(category)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(endedAt)
        parcel.writeString(recomendation)
        parcel.writeString(type)
        parcel.writeString(deviceId)
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
     * Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<RequestRewards> {
        override fun createFromParcel(parcel: Parcel): RequestRewards {
            // The first readInt becomes limit and the second becomes page; swapping either side's
            // order would silently exchange the two values.
            return RequestRewards(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<RequestRewards?> {
            return arrayOfNulls(size)
        }
    }

}
