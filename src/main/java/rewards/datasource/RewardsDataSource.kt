package rewards.datasource

import androidx.lifecycle.LiveData
import rx.state.Resource
import s20.a_2

import id.co.obtedex.model.response.rewards.PointBalanceDomainModel
import id.co.obtedex.model.response.rewards.PurchaseRewardDomainModel
import id.co.obtedex.model.response.rewards.RewardAddFavoriteDomainModel
import id.co.obtedex.model.response.rewards.RewardDetailDomainModel

/**
 * Every method returns nothing. Its outcome arrives only through the LiveData of the matching
 * name; for example, purchaseReward(a_2, id) posts into the purchaseReward property.
 */
interface RewardsDataSource {
    val pointBalance : LiveData<Resource<PointBalanceDomainModel>>

    fun loadPointBalance(compositeDisposable : a_2)

    fun addFavorite(compositeDisposable: a_2, rewardId: String)
    val addFavorite : LiveData<Resource<RewardAddFavoriteDomainModel>>

    fun purchaseReward(compositeDisposable: a_2, rewardId: String)

    val rewardDetail : LiveData<Resource<RewardDetailDomainModel>>

    fun loadRewardDetail(compositeDisposable: a_2, rewardId : String)

    val purchaseReward : LiveData<Resource<PurchaseRewardDomainModel>>


}
