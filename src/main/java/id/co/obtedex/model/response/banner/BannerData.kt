/*
 * Holds one banner from a response and implements Parcelable by hand, so it can be passed between
 * Android components. writeToParcel and CREATOR.createFromParcel form a pair. Fields are written
 * and read back in one fixed order, with booleans stored as 1/0 ints and each nullable coordinate
 * placed behind a 0/1 presence flag. toPromotion maps a banner onto PromotionData and builds its
 * date range through datePromo.
 */
package id.co.obtedex.model.response.banner

import android.os.Parcel
import android.os.Parcelable

import app.common.DateFormatter

import id.co.obtedex.model.response.promotions.PromotionData

data class BannerData(
    val thumbnailUrl: String? = null,
    val id: Int = 0,
    val title: String? = null,
    val favorite: Boolean = false,
    val startedAt: String? = null,
    val endedAt: String? = null,
    val assetUrl: String? = null,
    val categoryName: String? = null,
    val assetType: String? = null,
    val description: String? = null,
    val url: String = "",
    val address: String? = null,
    val latitude: Double? = 0.0,
    val longitude: Double? = 0.0,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    var isOpenUrl: Boolean = false,
    val shareUrl: String? = null
): Parcelable {
    companion object {
        private fun datePromo(
            startedAt: String?,
            endedAt: String?
        ): String{
            // Both dates are asserted non-null, so a banner without startedAt or endedAt throws
            // NullPointerException here. The start uses the short date format and the end uses the
            // date-time format.
            val start = DateFormatter.formatShortDate(startedAt!!)
            val end = DateFormatter.formatDateTime(endedAt!!)

            return "$start - $end"
        }

        /**
         * Null text fields become empty strings. The banner title fills both the name and the
         * merchant.
         */
        fun BannerData.toPromotion() =
            PromotionData(
                thumbnailUrl = assetUrl ?: "",
                merchant = title ?: "",
                id = id,
                datePromo = datePromo(startedAt, endedAt),
                name =   title ?: "",
                description = description ?: "",
                url = url
            )

        /**
         * The eleven positional arguments fill the constructor from thumbnailUrl through url.
         * address, createdAt, updatedAt and shareUrl stay null, both coordinates stay 0.0 and
         * isOpenUrl stays false.
         */
        fun getDummy(): BannerData = BannerData(
            "https://minio.example/ad-bucket/app-dev/promotions/thumbnails/1623385927.jpg",
            0,
            "Intertitial 4 mei",
            false,
            "2021-05-29 00:00:00",
            "2021-06-30 23:59:59",
            "https://minio.example/ad-bucket/app-dev/promotions/images/1623385927.jpg",
            null,
            null,
            "intertitial test demo",
            "https://www.instagram.com/example_account/"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<BannerData> =
            object : Parcelable.Creator<BannerData> {
                override fun createFromParcel(parcel: Parcel): BannerData {
                    // Values are read in exactly the order writeToParcel writes them, so any
                    // change on one side must be mirrored here. url is asserted non-null because
                    // the constructor takes a non-null String. Each coordinate's flag int comes
                    // first: 0 gives null, and any other value means the following double is read.
                    return BannerData(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString(), if ((parcel.readInt() == 0)) null else parcel.readDouble(), if ((parcel.readInt() == 0)) null else parcel.readDouble(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString())
                }

                override fun newArray(size: Int): Array<BannerData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * The idx flags are not used, and each field is written in the order createFromParcel consumes
     * it.
     */
    override fun writeToParcel(out: Parcel, idx: Int) {
        out.writeString(thumbnailUrl)
        out.writeInt(id)
        out.writeString(title)
        out.writeInt(if (favorite) 1 else 0)
        out.writeString(startedAt)
        out.writeString(endedAt)
        out.writeString(assetUrl)
        out.writeString(categoryName)
        out.writeString(assetType)
        out.writeString(description)
        out.writeString(url)
        out.writeString(address)
        // Flag 0 with no double lets the reader restore null rather than 0.0.
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
        out.writeString(createdAt)
        out.writeString(updatedAt)
        out.writeInt(if (isOpenUrl) 1 else 0)
        out.writeString(shareUrl)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
