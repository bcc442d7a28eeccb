/*
 * Loads reward categories, reward pages and favourite results from ApiService into three LiveData
 * holders, which the getters hand out read-only. Each request passes the api's stream and its
 * holder to ErrorFactory.bindToLiveData. It then adds the returned disposable to the caller's
 * CompositeDisposable, so disposing that composite also disposes the request's subscription.
 */
package vallerix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.error.ErrorFactory
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.rewards.CategoriesDomainModel
import id.co.obtedex.model.response.rewards.RewardAddFavoriteDomainModel
import id.co.obtedex.model.response.rewards.RewardsDomainModel
import io.reactivex.disposables.CompositeDisposable
import rewards2.RewardsRepository
import rx.state.Resource

class RewardsRepositoryImpl(private val api: ApiService) : RewardsRepository {

    /**
     * Each holder is created once per repository and reused by every call of its kind, so a second
     * request of one kind feeds the same holder. An observer that starts late still receives the
     * latest value the LiveData holds.
     */
    private val categoriesLiveData = MutableLiveData<Resource<CategoriesDomainModel>>()
    private val rewardsLiveData = MutableLiveData<Resource<RewardsDomainModel>>()
    private val favoriteLiveData = MutableLiveData<Resource<RewardAddFavoriteDomainModel>>()

    override fun getCategories(): LiveData<Resource<CategoriesDomainModel>> = categoriesLiveData

    override fun getRewards(): LiveData<Resource<RewardsDomainModel>> = rewardsLiveData

    override fun getFavoriteResult(): LiveData<Resource<RewardAddFavoriteDomainModel>> = favoriteLiveData

    override fun fetchRewardsHome(compositeDisposable: CompositeDisposable, request: RequestRewards) {
        compositeDisposable.add(
            ErrorFactory.bindToLiveData(api.getRewardCategories(request), categoriesLiveData)
        )
    }

    override fun loadRewards(compositeDisposable: CompositeDisposable, request: RequestRewards) {
        compositeDisposable.add(
            ErrorFactory.bindToLiveData(api.getRewardsPage(request), rewardsLiveData)
        )
    }

    override fun fetchRewardsPage(compositeDisposable: CompositeDisposable, request: RequestRewards) {
        // Does the same work as loadRewards: both names call getRewardsPage and fill
        // rewardsLiveData.
        loadRewards(compositeDisposable, request)
    }

    override fun addFavorite(compositeDisposable: CompositeDisposable, rewardId: String) {
        compositeDisposable.add(
            ErrorFactory.bindToLiveData(api.addRewardFavorite(rewardId), favoriteLiveData)
        )
    }
}
