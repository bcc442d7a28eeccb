/*
 * Implements the rewards repository on ApiService, piping each request's results into a
 * MutableLiveData that lives as long as the repository. Callers observe getRewards or
 * getAddFavoriteResult and trigger fetchRewards or addFavorite, and disposing the supplied
 * CompositeDisposable disposes the pending subscriptions. Repeated calls post into the same
 * LiveData, so later results replace earlier ones.
 */
package app.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.rx.subscribeToLiveData
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.rewards.RewardAddFavoriteDomainModel
import id.co.obtedex.model.response.rewards.RewardsDomainModel
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

class RewardsRepositoryImpl(val api: ApiService) : RewardsRepository {

    private val rewardsLiveData = MutableLiveData<Resource<RewardsDomainModel>>()
    private val addFavoriteLiveData = MutableLiveData<Resource<RewardAddFavoriteDomainModel>>()


    override fun fetchRewards(
        compositeDisposable: CompositeDisposable,
        request: RequestRewards?
    ) {
        compositeDisposable.add(
            api.getRewards(
                request ?: RequestRewards()
            ).subscribeToLiveData(rewardsLiveData)
        )
    }

    override fun getRewards(): LiveData<Resource<RewardsDomainModel>> = rewardsLiveData


    override fun addFavorite(compositeDisposable: CompositeDisposable,id:String?) {
        // A null id makes no call and leaves the favorite LiveData unchanged.
        if (id == null) return
        compositeDisposable.add(
            api.addRewardFavorite(id).subscribeToLiveData(addFavoriteLiveData)
        )
    }

    override fun getAddFavoriteResult(): LiveData<Resource<RewardAddFavoriteDomainModel>> = addFavoriteLiveData

}
