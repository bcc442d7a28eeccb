/*
 * Holds one reward's detail as plain values: usage and quota counts, point price, dates kept as
 * strings, favorite and premium flags, and nullable text and image links.
 */
package id.co.obtedex.model.response.rewards

data class RewardDetailData (
    val remainingUsage: Int,
    val maxUsage: Int,
    val remainingQuota : Int,
    val quota : Int,
    val imageUrl : String?,
    val endedAt : String?,
    val startedAt : String?,
    val dateComplete : String?,
    val pointPrice : Int,
    val description : String?,
    val name : String?,
    val id : String?,
    val shareUrl : String?,
    val merchant : String?,
    val iconUrl : String?,
    val isFavorite : Boolean,
    val isPremium: Boolean,
    val thumbnailUrl : String?,
    val assetUrl : String?,
    val shareableUrl : String?

)
