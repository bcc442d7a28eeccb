package solnonia

import androidx.lifecycle.LiveData
import androidx.lifecycle.w_2
import api.ApiService
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.homerewards.SolnoNiaDomainModel
import network.ErrorFactory
import rx.state.Resource
import s20.a_2

class SolnoNiaRepository(private val repository : ApiService) :
    SolnoNiaSource {
    /**
     * One LiveData per repository instance. Every fetch feeds this same object, so observers see
     * the latest result.
     */
    private val promoData = w_2<Resource<SolnoNiaDomainModel>>()
    override fun getPromo(): LiveData<Resource<SolnoNiaDomainModel>> = promoData
    override fun fetchPromo(compositeDisposable: a_2, requestRewards: RequestRewards) {
        // The subscription is handed to the caller's compositeDisposable instead of being kept by
        // the repository.
        compositeDisposable.c(
            ErrorFactory.subscribeToLiveData(repository.getSolnoNia(requestRewards), promoData)
        )
    }

}
