/*
 * Wraps one redeem history entry, which is null when none is present.
 */
package id.co.obtedex.model.response.rewards

data class RewardHistoryDetailDomainModel(
    val historyRedeems: HistoryRedeemData?
)
