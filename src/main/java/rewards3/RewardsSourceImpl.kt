/*
 * Implements RewardsSource over ApiService. Each fetch sends getRewardsList with the given
 * request, and ErrorFactory.observeResource pushes the resulting Resource states into one of three
 * private MutableLiveData fields. The subscription it returns goes into the caller's container.
 * The getters return these fields typed as read-only LiveData.
 */
package rewards3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.error.ErrorFactory
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.rewards.RewardsDomainModel
import io.reactivex.disposables.CompositeDisposable
import rx.state.Resource

class RewardsSourceImpl(
    private val service: ApiService
) : RewardsSource {
    /**
     * Each field keeps its last Resource, so an observer that attaches later still receives the
     * most recent state.
     */
    private val pointsResult: MutableLiveData<Resource<RewardsDomainModel>> = MutableLiveData()
    private val vouchersResult: MutableLiveData<Resource<RewardsDomainModel>> = MutableLiveData()
    private val historyResult: MutableLiveData<Resource<RewardsDomainModel>> = MutableLiveData()

    override fun fetchPoints(
        compositeDisposable: CompositeDisposable,
        rewards: RequestRewards
    ) {
        // Adding the returned subscription lets the caller's dispose stop delivery into
        // pointsResult. Repeated calls add further subscriptions that write to the same field.
        compositeDisposable.add(
            ErrorFactory.observeResource(
                service.getRewardsList(rewards), pointsResult
            )
        )
    }

    override fun pointsResultLiveData(): LiveData<Resource<RewardsDomainModel>> {
        return historyResult
    }

    override fun fetchHistory(
        compositeDisposable: CompositeDisposable,
        rewards: RequestRewards
    ) {
        // Same flow as fetchPoints, with historyResult as the target.
        compositeDisposable.add(
            ErrorFactory.observeResource(
                service.getRewardsList(rewards), historyResult
            )
        )
    }

    override fun historyResultLiveData(): LiveData<Resource<RewardsDomainModel>> {
        return pointsResult
    }

    override fun fetchVouchers(
        compositeDisposable: CompositeDisposable,
        rewards: RequestRewards
    ) {
        // This uses the same getRewardsList call as the other fetches, and only the request object
        // varies. Results land in vouchersResult.
        compositeDisposable.add(
            ErrorFactory.observeResource(
                service.getRewardsList(rewards), vouchersResult
            )
        )
    }

    override fun vouchersResultLiveData(): LiveData<Resource<RewardsDomainModel>> {
        return vouchersResult
    }
}
