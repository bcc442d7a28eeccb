package id.co.lorronia.remote.response.cctv.v2

import id.co.obtedex.model.response.ads.v2.AdsDataModel
import id.co.obtedex.model.response.cctv.CctvData
import id.co.obtedex.model.response.cctv.v2.FeedItemCctv
import id.co.obtedex.model.response.homerewards.TypeAds
import oh.c_2

class CctvWithAds {
    @c_2("content_type")
    val contentType: String? = null // cctv/adserver

    //occurs in Ads
    @c_2("asset_url")
    val assetUrl: String? = null

    @c_2("force_to_url")
    val forceToUrl: Boolean? = null // true/false

    @c_2("orientation")
    val orientation: String? = null

    // end of Ads

    @c_2("id")
    val id: Long? = null

    @c_2("cctv_name")
    val cctvName: String? = null

    @c_2("latitude")
    val latitude: Double? = null

    @c_2("longitude")
    val longitude: Double? = null

    @c_2("address")
    val address: String? = null

    @c_2("city_name")
    val cityName: String? = null

    @c_2("is_enabled")
    val isEnabled: Boolean? = null

    @c_2("title")
    val title: String? = null

    @c_2("ad_asset_type")
    val adAssetType: String? = null // "video" is shown as video, anything else as image

    @c_2("thumbnail_url")
    val thumbnailUrl: String? = null

    @c_2("url")
    val url: String? = null

    @c_2("started_at")
    val startedAt: String? = null

    @c_2("ended_at")
    val endedAt: String? = null

    @c_2("created_at")
    val createdAt: String? = null

    @c_2("image1")
    val image1: String? = null

    @c_2("image2")
    val image2: String? = null

    @c_2("favorite")
    val favorite: Boolean? = null

    @c_2("view_count")
    val viewCount: Int? = null

    @c_2("shareable_url")
    private val shareable_url: String? = null

    companion object {

        /**
         * Exact, case-sensitive match, so a null or differently cased type is invalid.
         */
        fun contentIsValid(contentType: String?): Boolean {
            return contentType == "cctv" || contentType == "adserver"
        }

        /**
         * Anything not "cctv" becomes an ad, so callers filter with contentIsValid first. Missing
         * fields fall back to empty, zero or false. shareable_url stays nullable.
         */
        fun transform(response: CctvWithAds): FeedItemCctv {
            return if (response.contentType == "cctv") {
                FeedItemCctv.CctvItemData(
                    CctvData(
                        id = response.id ?: 0L,
                        name = response.cctvName ?: "",
                        isEnable = response.isEnabled ?: false,
                        address = response.address ?: "",
                        cityName = response.cityName ?: "",
                        imagePreview1 = response.image1 ?: "",
                        imagePreview2 = response.image2 ?: "",
                        isFavorite = response.favorite ?: false,
                        viewCount = response.viewCount ?: 0,
                        shareable_url = response.shareable_url,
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
                    type = if (response.adAssetType == "video") TypeAds.VIDEO else TypeAds.IMAGE
                )
            )
        }
    }
}
