/*
 * Converts AdsData into AdsDataModel2, replacing missing fields with an empty string, zero, false
 * or an empty list, while forceToUrl and shareableUrl pass through. Orientation is true when null
 * or exactly "landscape", false otherwise.
 */
package rewards.mapper

import ads.model.AdsData
import data.model.AdsCategoriesModel
import data.model.AdsDataModel as AdsDataModel2

fun AdsData.toRewardDetail() : AdsDataModel2 {
    return AdsDataModel2(
        forceToUrl,
        address ?: "",
        categoryName ?: "",
        latitude ?: 0.0,
        description ?: "",
        createdAt ?: "",
        assetUrl ?: "",
        type ?: "",
        title ?: "",
        thumbnailUrl ?: "",
        skippableAfter ?: 0L,
        url ?: "",
        assetType ?: "",
        startedAt ?: "",
        id ?: 0,
        categories?.map {
            // Null categories are kept, as models with all null fields.
            AdsCategoriesModel(it?.id, it?.name, it?.updatedAt, it?.createdAt)
        } ?: emptyList(),
        favorite ?: false,
        endedAt ?: "",
        longitude ?: 0.0,
        orientation?.equals("landscape") ?: true,
        shareableUrl
    )
}
