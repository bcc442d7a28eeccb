/*
 * Province record that shows its name when converted to text and can travel in a Parcel.
 * writeToParcel and CREATOR must keep the same field order: id, province_id, name.
 */
package id.co.obtedex.model.entity

import android.os.Parcel
import android.os.Parcelable

data class ProvinceEntity(
        var id: Long = 0,
        var province_id: String,
        var name: String) : Parcelable {

    override fun toString(): String {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write order must match the reads in createFromParcel, or every later field shifts.
        out.writeLong(id)
        out.writeString(province_id)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProvinceEntity> = object : Parcelable.Creator<ProvinceEntity> {
            override fun createFromParcel(parcel: Parcel): ProvinceEntity {
                // A null string read back becomes "", since these fields are non-null.
                return ProvinceEntity(
                        parcel.readLong(),
                        parcel.readString() ?: "",
                        parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<ProvinceEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
