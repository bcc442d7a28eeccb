/*
 * Holds the id of a purchased reward and converts it to PurchaseData. It implements Parcelable by
 * hand, so it can be passed through Android Parcels.
 */
package id.co.lorronia.remote.response.reward

import android.os.Parcel
import android.os.Parcelable
import id.co.obtedex.model.response.rewards.PurchaseData
import com.google.gson.annotations.SerializedName

data class PurchaseReward
constructor(

    @SerializedName("id")
    val rewardId: String?
) : Parcelable {
    companion object {

        fun transform(data: PurchaseReward) = PurchaseData(
            data.rewardId
        )

        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseReward> = Creator()
    }

    class Creator : Parcelable.Creator<PurchaseReward> {

        override fun createFromParcel(parcel: Parcel): PurchaseReward {
            // Reads back the single string that writeToParcel wrote. Reads must follow the write
            // order, so adding a field means changing both methods.
            return PurchaseReward(parcel.readString())
        }

        override fun newArray(size: Int): Array<PurchaseReward?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(this.rewardId)
    }
}
