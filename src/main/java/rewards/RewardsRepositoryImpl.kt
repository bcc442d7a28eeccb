/*
 * Backs RewardsRepository with an ApiService. Each fetch method hands one remote call and one of
 * three LiveData fields to ErrorFactory.bindToLiveData. It adds the returned disposable to the
 * caller's CompositeDisposable, so clearing that container disposes pending work. The getters
 * return those same fields, so observers read whatever bindToLiveData delivers there.
 */
package rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.rewards.PointBalanceDomainModel
import id.co.obtedex.model.response.rewards.RewardAddFavoriteDomainModel
import id.co.obtedex.model.response.rewards.RewardsDomainModel
import app.error.ErrorFactory
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

class RewardsRepositoryImpl(
    private val remoteSource: ApiService
) : RewardsRepository {

    /**
     * One LiveData per repository instance, shared by every fetchRewards call and every observer
     * of getRewards.
     */
    private val rewardsLiveData = MutableLiveData<Resource<RewardsDomainModel>>()
    private val favoriteLiveData = MutableLiveData<Resource<RewardAddFavoriteDomainModel>>()
    private val pointBalanceLiveData = MutableLiveData<Resource<PointBalanceDomainModel>>()

    override fun getPointBalance(): LiveData<Resource<PointBalanceDomainModel>> {
        return pointBalanceLiveData
    }

    /**
     * Repeated calls each add a separate disposable, all of them writing to the same
     * pointBalanceLiveData.
     */
    override fun fetchPointBalance(compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(
            ErrorFactory.bindToLiveData(
                remoteSource.getPointBalance(),
                pointBalanceLiveData)
        )
    }

    /**
     * Despite its name, this calls addRewardFavorite and targets favoriteLiveData, which
     * getRewardAddFavorite returns.
     */
    override fun fetchRewardDetail(
        compositeDisposable: CompositeDisposable, rewardId: String) {
        compositeDisposable.add(
            ErrorFactory.bindToLiveData(
                remoteSource.addRewardFavorite(rewardId),
                favoriteLiveData)
        )
    }

    override fun fetchRewards(
        compositeDisposable: CompositeDisposable,
        request: RequestRewards) {
        compositeDisposable.add(
            ErrorFactory.bindToLiveData(
                remoteSource.getRewardsPage(request),
                rewardsLiveData)
        )
    }

    override fun getRewards(): LiveData<Resource<RewardsDomainModel>> {
        return rewardsLiveData
    }

    override fun getRewardAddFavorite(): LiveData<Resource<RewardAddFavoriteDomainModel>> {
        return favoriteLiveData
    }
}
