package rewards.datasource

import androidx.lifecycle.LiveData
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

import id.co.obtedex.model.response.rewards.PointBalanceDomainModel
import id.co.obtedex.model.response.rewards.PurchaseRewardDomainModel
import id.co.obtedex.model.response.rewards.RewardAddFavoriteDomainModel
import id.co.obtedex.model.response.rewards.RewardDetailDomainModel

/**
 * Every method returns nothing. Its outcome arrives only through the LiveData of the matching
 * name; for example, purchaseReward(CompositeDisposable, id) posts into the purchaseReward property.
 */
interface RewardsDataSource {
    val pointBalance : LiveData<Resource<PointBalanceDomainModel>>

    fun loadPointBalance(compositeDisposable : CompositeDisposable)

    fun addFavorite(compositeDisposable: CompositeDisposable, rewardId: String)
    val addFavorite : LiveData<Resource<RewardAddFavoriteDomainModel>>

    fun purchaseReward(compositeDisposable: CompositeDisposable, rewardId: String)

    val rewardDetail : LiveData<Resource<RewardDetailDomainModel>>

    fun loadRewardDetail(compositeDisposable: CompositeDisposable, rewardId : String)

    val purchaseReward : LiveData<Resource<PurchaseRewardDomainModel>>


}
