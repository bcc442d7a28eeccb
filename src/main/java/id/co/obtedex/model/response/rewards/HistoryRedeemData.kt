/*
 * Describes one redeemed reward record: every text field, including prices and dates, is a
 * nullable String, so callers must handle null and parse values themselves.
 */
package id.co.obtedex.model.response.rewards

import base.BaseModel

data class HistoryRedeemData(
    val createAt: String?,
    val endedAt: String?,
    val startedAt: String?,
    val pointPrice: String?,
    val imageUrl: String?,
    val description: String?,
    val name: String?,
    val status: String?,
    val merchantId: String?,
    val rewardId: String?,
    val id: String?,
    val shareUrl: String?,
    val iconUrl: String?,
    val merchant: String?,
    val isFavorite: Boolean,
    val isPremium: Boolean,
    val thumbnailUrl: String?,
    val assetUrl: String?,
    val shareableUrl: String?

): BaseModel()
