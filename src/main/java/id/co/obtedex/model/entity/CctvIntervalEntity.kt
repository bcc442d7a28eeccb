/*
 * Carries a record of three Long values (id, cctv_id, timeStamp) that can be passed between
 * Android components as a Parcelable. The parcel stores no field names, so writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package id.co.obtedex.model.entity

import android.os.Parcel
import android.os.Parcelable

data class CctvIntervalEntity(
    var id: Long = 0L,

    /*
    * cctv id
    * */
    var cctv_id: Long,

    var timeStamp: Long
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(cctv_id)
        parcel.writeLong(timeStamp)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CctvInterval {id =  " + id +
                ",\ncctv_id=" + cctv_id +
                ",\ntimeStamp=" + timeStamp +
                '}'
    }

    class Creator : Parcelable.Creator<CctvIntervalEntity> {
        /**
         * Reads the three longs in the order writeToParcel wrote them and passes them by position
         * to the constructor.
         */
        override fun createFromParcel(parcel: Parcel): CctvIntervalEntity {
            return CctvIntervalEntity(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CctvIntervalEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CctvIntervalEntity> = Creator()
    }

}
