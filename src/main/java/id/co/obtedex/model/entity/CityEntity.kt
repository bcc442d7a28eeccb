/*
 * Holds a city row with a Long id and three strings, and can be passed between Android components
 * as a Parcelable. Fields are written and read one by one in a fixed order. toString returns only
 * the name, so anything that calls toString gets just the city name.
 */
package id.co.obtedex.model.entity

import android.os.Parcel
import android.os.Parcelable

data class CityEntity(
    var id: Long = 0L,

    var city_id: String,
    var name: String,
    var province_id: String
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(city_id)
        parcel.writeString(name)
        parcel.writeString(province_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return name
    }

    class Creator : Parcelable.Creator<CityEntity> {
        override fun createFromParcel(parcel: Parcel): CityEntity {
            // The !! casts hold because all three string fields are non-null, so writeToParcel
            // never writes a null string.
            return CityEntity(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CityEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityEntity> = Creator()
    }


}
