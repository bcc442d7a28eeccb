/*
 * Serves rewards data from ApiService: each method starts one API request, puts the subscription
 * into the caller's CompositeDisposable and passes the matching MutableLiveData to
 * observeResource, which receives the outcome. The four LiveData fields are created once per
 * instance, so repeated calls of one method feed the same field.
 */
package rewards.datasource

import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.rx.observeResource
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

import id.co.obtedex.model.response.rewards.PointBalanceDomainModel
import id.co.obtedex.model.response.rewards.PurchaseRewardDomainModel
import id.co.obtedex.model.response.rewards.RewardAddFavoriteDomainModel
import id.co.obtedex.model.response.rewards.RewardDetailDomainModel

class RewardsDataSourceImpl(private val api: ApiService) :RewardsDataSource{

    /**
     * Typed as MutableLiveData here but seen as read-only LiveData through the interface.
     */
    override val rewardDetail: MutableLiveData<Resource<RewardDetailDomainModel>> = MutableLiveData()
    override val pointBalance: MutableLiveData<Resource<PointBalanceDomainModel>> = MutableLiveData()
    override val purchaseReward: MutableLiveData<Resource<PurchaseRewardDomainModel>> = MutableLiveData()
    override val addFavorite: MutableLiveData<Resource<RewardAddFavoriteDomainModel>> = MutableLiveData()
    override fun loadPointBalance(compositeDisposable: CompositeDisposable) {
        // The subscription goes into the caller's CompositeDisposable and is not kept here, so this class holds no
        // per-request state.
        compositeDisposable.add(api.getPointBalance().observeResource(pointBalance))
    }

    /**
     * rewardId goes to the API as given; an empty id is not rejected here.
     */
    override fun addFavorite(compositeDisposable: CompositeDisposable, rewardId: String) {
        compositeDisposable.add(api.addRewardFavorite(rewardId).observeResource(addFavorite))
    }

    override fun purchaseReward(compositeDisposable: CompositeDisposable, rewardId: String) {
        compositeDisposable.add(api.purchaseReward(rewardId).observeResource(purchaseReward))
    }

    override fun loadRewardDetail(compositeDisposable: CompositeDisposable, rewardId: String) {
        compositeDisposable.add(api.getRewardDetail(rewardId).observeResource(rewardDetail))
    }

}
