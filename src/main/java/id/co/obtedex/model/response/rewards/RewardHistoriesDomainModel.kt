/*
 * Wraps the list of redeem history entries under one field.
 */
package id.co.obtedex.model.response.rewards

data class RewardHistoriesDomainModel (
     val historyRedeems: List<HistoryRedeemData>
)
