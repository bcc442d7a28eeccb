/*
 * Defines the contract for loading rewards data. Each of three fetch methods starts a
 * getRewardsList-style request whose subscription is held by the caller's CompositeDisposable. A
 * paired method exposes LiveData that carries Resource states of RewardsDomainModel. All three
 * take the same RequestRewards type.
 */
package rewards3

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.rewards.RewardsDomainModel
import io.reactivex.disposables.CompositeDisposable
import rx.state.Resource

interface RewardsSource {
    /**
     * The caller owns the container, so disposing it, for example in a view model's onCleared,
     * stops the request.
     */
    fun fetchPoints(compositeDisposable: CompositeDisposable, rewards: RequestRewards)
    fun pointsResultLiveData(): LiveData<Resource<RewardsDomainModel>>

    fun fetchHistory(compositeDisposable: CompositeDisposable, rewards: RequestRewards)
    fun historyResultLiveData(): LiveData<Resource<RewardsDomainModel>>

    fun fetchVouchers(compositeDisposable: CompositeDisposable, rewards: RequestRewards)
    fun vouchersResultLiveData(): LiveData<Resource<RewardsDomainModel>>
}
