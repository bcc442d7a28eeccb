/*
 * Describes a loyalty reward whose images can come from URLs or from integer resource ids, all
 * optional; points and both flags are required.
 */
package id.co.obtedex.model.response.loyalty

data class Reward(
    val title: String?,
    val desc: String?,
    val points: Int,
    val urlImageReward: String?,
    val urlImageLogo: String?,
    val srcImageReward: Int?,
    val srcImageLogo: Int?,
    val isFavorite: Boolean,
    val isPremium: Boolean,
    val status: String?,
    val date: String?
)
