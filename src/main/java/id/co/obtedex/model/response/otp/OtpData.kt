/*
 * Holds the details of a one-time-code request and lets Android pass them between components by
 * parceling through the CREATOR field.
 */
package id.co.obtedex.model.response.otp

import android.os.Parcel
import android.os.Parcelable

data class OtpData(
    var requestId: String? = null,
    var codeLength: Int = 0,
    var codeExpiredAt: Long = 0,
    var canResendAt: Long = 0,
    var apiToken: String? = null
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or the values land in the
     * wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestId)
        out.writeInt(codeLength)
        out.writeLong(codeExpiredAt)
        out.writeLong(canResendAt)
        out.writeString(apiToken)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OtpData> = Creator()
    }

    class Creator : Parcelable.Creator<OtpData> {
        /**
         * Reads the values back in write order: a string, an int, two longs, then a string.
         */
        override fun createFromParcel(parcel: Parcel): OtpData {
            return OtpData(
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OtpData?> {
            return arrayOfNulls(size)
        }
    }
}
