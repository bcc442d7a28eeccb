/*
 * Declares reward data access in pairs. Each fetch method starts a request tied to the caller's
 * CompositeDisposable, and its results are read from the LiveData that the matching getter
 * returns.
 */
package rewards

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.rewards.PointBalanceDomainModel
import id.co.obtedex.model.response.rewards.RewardAddFavoriteDomainModel
import id.co.obtedex.model.response.rewards.RewardsDomainModel
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

interface RewardsRepository {
    fun getRewards(): LiveData<Resource<RewardsDomainModel>>
    fun getPointBalance(): LiveData<Resource<PointBalanceDomainModel>>
    fun getRewardAddFavorite(): LiveData<Resource<RewardAddFavoriteDomainModel>>
    fun fetchRewards(compositeDisposable: CompositeDisposable, request: RequestRewards)
    fun fetchPointBalance(disposable: CompositeDisposable)
    /**
     * In the implementation shown, this calls addRewardFavorite, and its result is read through
     * getRewardAddFavorite.
     */
    fun fetchRewardDetail(compositeDisposable: CompositeDisposable, rewardId: String)
}
