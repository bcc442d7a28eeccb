/*
 * Holds one ad's display fields in a read-only data class; unlike AdsVideoDomainModel, url is
 * non-null and every field is val.
 */
package id.co.obtedex.model.response.ads.v2

import id.co.obtedex.model.response.homerewards.TypeAds

data class AdsDataModel(
    val forceToUrl: Boolean,
    val orientation: String,
    val assetUrl: String,
    val id: Int,
    val title: String,
    val thumbnailUrl: String,
    val url: String,
    val adAssetType: String,
    val typeAds: TypeAds
)
