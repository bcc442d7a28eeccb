/*
 * Lets a reward list report claims and item taps, and ask whether it is loading or claimable.
 */
package reward

import id.co.obtedex.model.response.rewards.RewardData

interface RewardListener {

    fun onRewardClaimed(data: RewardData, isClaim: Boolean, pos: Int, urlImage: String)
    fun onRewardItemClick(data: RewardData, pos: Int)
    fun isLoading(): Boolean
    fun isClaimable(): Boolean

}
