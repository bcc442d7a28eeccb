/*
 * Describes one web login session that Gson parses, that travels as a Parcelable, and that
 * transform maps to a LinkWebDataModel. In the parcel, a presence flag comes before the nullable
 * id, followed by six strings in a fixed order.
 */
package id.co.lorronia.remote.response.linkweb

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import id.co.obtedex.model.response.linkweb.LinkWebDataModel

data class LinkWebData(

	@SerializedName("id")
	var id: Int? = null,

	@SerializedName("latitude")
	var latitude: String? = null,

	@SerializedName("longitude")
	var longitude: String? = null,

	@SerializedName("status")
	var status: String? = null,

	@SerializedName("platform")
	var platform: String? = null,

	@SerializedName("browser")
	var browser: String? = null,

	@SerializedName("login_at")
	var loginAt: String? = null
) : Parcelable {
	/**
	 * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
	 * contract looks up.
	 */
	companion object CREATOR : Parcelable.Creator<LinkWebData> {
		override fun createFromParcel(parcel: Parcel): LinkWebData {
			// A leading 0 marks a null id; otherwise the id follows
			return LinkWebData(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<LinkWebData?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Maps the given instance, which need not be this one, to the model. A null id becomes 0 and
	 * the other fields are copied unchanged.
	 */
	fun transform(response: LinkWebData) : LinkWebDataModel {
		return LinkWebDataModel(
			id = response.id ?: 0,
			latitude = response.latitude,
			longitude = response.longitude,
			status = response.status,
			platform = response.platform,
			browser = response.browser,
			loginAt = response.loginAt
		)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Example: id 42 writes 1 then 42, while a null id writes only 0. createFromParcel therefore
	 * reads a second int only after a non-zero flag.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		val idValue = id
		if (idValue == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(idValue)
		}
		dest.writeString(latitude)
		dest.writeString(longitude)
		dest.writeString(status)
		dest.writeString(platform)
		dest.writeString(browser)
		dest.writeString(loginAt)
	}

}
