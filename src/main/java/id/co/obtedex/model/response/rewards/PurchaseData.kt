/*
 * Carries one nullable reward id that can pass through an Android Parcel; writeToParcel and
 * createFromParcel must write and read the same single string in the same order.
 */
package id.co.obtedex.model.response.rewards

import android.os.Parcel
import android.os.Parcelable

data class PurchaseData(
    val rewardId: String?
) : Parcelable {
    //region implementation Parcelable
    companion object CREATOR : Parcelable.Creator<PurchaseData> {
        override fun createFromParcel(parcel: Parcel): PurchaseData {
            return PurchaseData(parcel.readString())
        }

        override fun newArray(size: Int): Array<PurchaseData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rewardId)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }
    //endregion
}
