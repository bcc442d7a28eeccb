/*
 * Contract for the promo source: callers observe getPromo and trigger loads with fetchPromo,
 * passing a CompositeDisposable that holds the resulting subscription.
 */
package solnonia

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.homerewards.SolnoNiaDomainModel
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

interface SolnoNiaSource {
    fun getPromo() : LiveData<Resource<SolnoNiaDomainModel>>
    fun fetchPromo(compositeDisposable: CompositeDisposable, requestRewards: RequestRewards)
}
