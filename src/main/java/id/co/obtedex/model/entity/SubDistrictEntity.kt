/*
 * Sub-district record mapped from JSON by Gson and passable in a Parcel. JSON "id_primary" fills
 * id, and "id" fills subdistrict_id. toString returns name, so text-based views show the name.
 */
package id.co.obtedex.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubDistrictEntity(
        @SerializedName("id_primary")
        var id: Long = 0,
        @SerializedName("id")
        var subdistrict_id: String,
        var name: String,
        var district_id: String) : Parcelable {

    override fun toString(): String {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The fields are written as id, subdistrict_id, name, district_id, and createFromParcel
        // reads them in that order, so the two must change together.
        out.writeLong(id)
        out.writeString(subdistrict_id)
        out.writeString(name)
        out.writeString(district_id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubDistrictEntity> = object : Parcelable.Creator<SubDistrictEntity> {
            override fun createFromParcel(parcel: Parcel): SubDistrictEntity {
                // Any missing string comes back as "", which keeps the non-null fields valid.
                return SubDistrictEntity(
                        parcel.readLong(),
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<SubDistrictEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
