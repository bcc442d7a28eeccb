/*
 * Implements SolnoNiaSource over ApiService: fetchPromo hands the getSolnoNia request and
 * promoData to ErrorFactory.subscribeToLiveData, and getPromo exposes that LiveData read-only. The
 * subscription joins the caller's CompositeDisposable, so clearing it disposes the request.
 */
package solnonia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.homerewards.SolnoNiaDomainModel
import app.error.ErrorFactory
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

class SolnoNiaRepository(private val repository : ApiService) :
    SolnoNiaSource {
    private val promoData = MutableLiveData<Resource<SolnoNiaDomainModel>>()
    override fun getPromo(): LiveData<Resource<SolnoNiaDomainModel>> = promoData
    override fun fetchPromo(compositeDisposable: CompositeDisposable, requestRewards: RequestRewards) {
        compositeDisposable.add(
            ErrorFactory.subscribeToLiveData(repository.getSolnoNia(requestRewards), promoData)
        )
    }

}
