/*
 * Wraps a single RewardDetailData under a data field, with no added logic.
 */
package id.co.obtedex.model.response.rewards

data class RewardDetailDomainModel(
    val data: RewardDetailData
)
