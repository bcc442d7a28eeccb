/*
 * Contract for loading rewards and adding a reward to favorites: each fetch or add call starts
 * work tied to the caller's CompositeDisposable, and its result is read from the matching LiveData
 * getter.
 */
package app.rewards

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.rewards.RewardAddFavoriteDomainModel
import id.co.obtedex.model.response.rewards.RewardsDomainModel
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

interface RewardsRepository {


    fun fetchRewards(compositeDisposable: CompositeDisposable, request: RequestRewards?)
    fun getRewards(): LiveData<Resource<RewardsDomainModel>>

    fun addFavorite(compositeDisposable: CompositeDisposable,id:String?)
    fun getAddFavoriteResult(): LiveData<Resource<RewardAddFavoriteDomainModel>>

}
