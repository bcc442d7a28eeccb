/*
 * Describes one ad: its media assets, location, schedule window, categories and display flags.
 */
package data.model

/**
 * Every field except shareUrl is non-null, so each instance must supply them all; categories holds
 * AdsCategoriesModel entries.
 */
data class AdsDataModel(
    val forceToUrl: Boolean,
    val address: String,
    val categoryName: String,
    val latitude: Double,
    val description: String,
    val createdAt: String,
    val assetUrl: String,
    val type: String,
    val title: String,
    val thumbnailUrl: String,
    val skippableAfter: Long,
    val url: String,
    val assetType: String,
    val startedAt: String,
    val id: Int,
    val categories: List<AdsCategoriesModel>,
    val favorite: Boolean,
    val endedAt: String,
    val longitude: Double,
    val isLandscape: Boolean,
    val shareUrl: String?
)
