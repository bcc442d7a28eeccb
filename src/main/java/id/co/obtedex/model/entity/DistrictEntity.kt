/*
 * Holds a district row with a Long id and three strings, disctrict_id, name and city_id, and can
 * be passed between Android components as a Parcelable. writeToParcel and createFromParcel follow
 * one fixed field order. toString returns only the name, so callers that use toString get just the
 * district name.
 */
package id.co.obtedex.model.entity

import android.os.Parcel
import android.os.Parcelable

data class DistrictEntity(
    var id: Long = 0L,

    var disctrict_id: String,
    var name: String,
    var city_id: String
): android.os.Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(disctrict_id)
        parcel.writeString(name)
        parcel.writeString(city_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return name
    }

    class Creator : android.os.Parcelable.Creator<DistrictEntity> {
        override fun createFromParcel(parcel: Parcel): DistrictEntity {
            // Reads the values back in the order they were written. The !! casts hold because the
            // string fields are non-null.
            return DistrictEntity(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DistrictEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DistrictEntity> = Creator()
    }


}
