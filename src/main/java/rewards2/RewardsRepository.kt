/*
 * Rewards data as three LiveData getters and four calls that take a CompositeDisposable and return
 * nothing, so the outcomes reach callers as Resource states through the getters.
 */
package rewards2

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.rewards.CategoriesDomainModel
import id.co.obtedex.model.response.rewards.RewardAddFavoriteDomainModel
import id.co.obtedex.model.response.rewards.RewardsDomainModel
import io.reactivex.disposables.CompositeDisposable
import rx.state.Resource

interface RewardsRepository {
    fun getCategories(): LiveData<Resource<CategoriesDomainModel>>
    fun getRewards(): LiveData<Resource<RewardsDomainModel>>
    fun getFavoriteResult(): LiveData<Resource<RewardAddFavoriteDomainModel>>

    fun fetchRewardsHome(compositeDisposable: CompositeDisposable, request: RequestRewards)
    fun loadRewards(compositeDisposable: CompositeDisposable, request: RequestRewards)
    fun fetchRewardsPage(compositeDisposable: CompositeDisposable, request: RequestRewards)
    /**
     * Needs only the reward's id string, not a RequestRewards; its result type matches
     * getFavoriteResult.
     */
    fun addFavorite(compositeDisposable: CompositeDisposable, rewardId: String)
}
