/*
 * Models one entry of the mixed CCTV feed as parsed by Gson. Camera fields and ad fields share one
 * flat object, and content_type decides which of them apply. Callers filter entries with
 * contentIsValid before calling transform. Transform then builds either a CctvItemData or an
 * AdsItem, filling missing values with empty strings, zero or false so the domain objects never
 * hold nulls, apart from shareableUrl.
 */
package id.co.lorronia.remote.response.cctv.v2

import id.co.obtedex.model.response.ads.v2.AdsDataModel
import id.co.obtedex.model.response.cctv.CctvData
import id.co.obtedex.model.response.cctv.v2.FeedItemCctv
import id.co.obtedex.model.response.homerewards.TypeAds
import com.google.gson.annotations.SerializedName

class CctvWithAds {
    @SerializedName("content_type")
    val contentType: String? = null // cctv/adserver

    //occurs in Ads
    @SerializedName("asset_url")
    val assetUrl: String? = null

    @SerializedName("force_to_url")
    val forceToUrl: Boolean? = null // true/false

    @SerializedName("orientation")
    val orientation: String? = null

    // end of Ads

    @SerializedName("id")
    val id: Long? = null

    @SerializedName("cctv_name")
    val cctvName: String? = null

    @SerializedName("latitude")
    val latitude: Double? = null

    @SerializedName("longitude")
    val longitude: Double? = null

    @SerializedName("address")
    val address: String? = null

    @SerializedName("city_name")
    val cityName: String? = null

    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("ad_asset_type")
    val adAssetType: String? = null // "video" is shown as video, anything else as image

    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null

    @SerializedName("url")
    val url: String? = null

    @SerializedName("started_at")
    val startedAt: String? = null

    @SerializedName("ended_at")
    val endedAt: String? = null

    @SerializedName("created_at")
    val createdAt: String? = null

    /**
     * In transform, image1 becomes imageCctv and image2 becomes imageCctv2.
     */
    @SerializedName("image1")
    val image1: String? = null

    @SerializedName("image2")
    val image2: String? = null

    @SerializedName("favorite")
    val favorite: Boolean? = null

    @SerializedName("view_count")
    val viewCount: Int? = null

    /**
     * Read only inside transform, where it is passed on as nullable, unlike the other camera
     * fields.
     */
    @SerializedName("shareable_url")
    private val shareable_url: String? = null

    companion object {

        fun contentIsValid(contentType: String?): Boolean {
            // The comparison is exact and case-sensitive, so a null type or "CCTV" is rejected and
            // the entry is dropped from the list.
            return contentType == "cctv" || contentType == "adserver"
        }

        fun transform(response: CctvWithAds): FeedItemCctv {
            // Only "cctv" yields a camera item, and any other type becomes an ad, so the branch
            // relies on contentIsValid having filtered first. In the ad branch, typeAds is VIDEO
            // only for the exact string "video". A null, "Video" or any other value gives IMAGE,
            // while adAssetType itself is passed on as given or as empty.
            return if (response.contentType == "cctv") {
                // Coordinates default to 0.0, so a camera sent without a position is kept at
                // latitude 0 and longitude 0 rather than being dropped.
                FeedItemCctv.CctvItemData(
                    CctvData(
                        id = response.id ?: 0L,
                        cctvName = response.cctvName ?: "",
                        isEnabled = response.isEnabled ?: false,
                        address = response.address ?: "",
                        cityName = response.cityName ?: "",
                        imageCctv = response.image1 ?: "",
                        imageCctv2 = response.image2 ?: "",
                        favourite = response.favorite ?: false,
                        viewCount = response.viewCount ?: 0,
                        shareableUrl = response.shareable_url,
                        latitude = response.latitude ?: 0.0,
                        longitude = response.longitude ?: 0.0
                    )
                )
            } else FeedItemCctv.AdsItem(
                AdsDataModel(
                    forceToUrl = response.forceToUrl ?: false,
                    orientation = response.orientation ?: "",
                    assetUrl = response.assetUrl ?: "",
                    id = (response.id ?: 0L).toInt(),
                    title = response.title ?: "",
                    thumbnailUrl = response.thumbnailUrl ?: "",
                    url = response.url ?: "",
                    adAssetType = response.adAssetType ?: "",
                    typeAds = if (response.adAssetType == "video") TypeAds.VIDEO else TypeAds.IMAGE
                )
            )
        }
    }
}
