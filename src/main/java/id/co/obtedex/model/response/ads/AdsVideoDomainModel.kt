/*
 * Carries one video ad's fields as a data class; only isOpenUrl and isLandscape can change after
 * construction.
 */
package id.co.obtedex.model.response.ads

/**
 * The generated equals and hashCode include both var flags, so setting either one changes how two
 * instances compare.
 */
data class AdsVideoDomainModel(
    val id: Int,
    val title: String,
    val thumbnailUrl: String,
    val skipAfter: Long,
    val assetUrl: String,
    val assetType: String,
    val description: String,
    val url: String?,
    val startedAt: String,
    val endedAt: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val categoryName: String,
    val categories: List<AdsCategoryData>,
    val favorite: Boolean,
    val createdAt: String,
    var isOpenUrl: Boolean = false,
    var isLandscape: Boolean = true

)
