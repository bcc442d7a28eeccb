/*
 * Holds one reward's quota, date, colour and media fields, and converts a reward into a
 * PromotionData, replacing missing text with empty strings.
 */
package id.co.obtedex.model.response.rewards

import base.BaseModel
import id.co.obtedex.model.response.promotions.PromotionData

/**
 * isFavorite is the only var, so it can change after construction; isHideHeader is 0 when omitted.
 */
data class RewardData(
    val isReward: Boolean,
    val remainingQuota: Int,
    val shareUrl: String?,
    val quota: Int,
    val name: String?,
    val index: Int,
    val startedAt: String?,
    val rewardId: String?,
    val id: String?,
    val pointPrice: Int,
    val endedAt: String?,
    val backgroundColor: Int,
    val titleColor: Int,
    val hintColor: Int,
    val datePromo: String?,
    val iconUrl: String?,
    val merchant: String?,
    var isFavorite: Boolean,
    val isPremium: Boolean,
    val isHideHeader: Int = 0,

    val thumbnailUrl: String?,
    val assetUrl: String?,
    val logoIconIsHide: Boolean,
) : BaseModel() {
    companion object {
        /**
         * Declared inside the companion, so callers must have the companion's scope or an import
         * of it to use it. The reward's name fills both merchant and name, while the merchant
         * field becomes logoMerchant.
         */
        fun RewardData.toPromotion(): PromotionData {
            // Each null becomes "", so a reward with no shareUrl gives a promotion whose shareUrl
            // is "".
            return PromotionData(
                thumbnailUrl = this.thumbnailUrl ?: "",
                merchant = this.name ?: "",
                logoMerchant = this.merchant ?: "",
                datePromo = this.datePromo ?: "",
                name = this.name ?: "",
                shareUrl = this.shareUrl ?: "",
            )
        }
    }
}
