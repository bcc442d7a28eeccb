/*
 * Loads history points from ApiService and exposes each state as a Resource on one LiveData.
 * fetchHistoryPoints passes the request and mutableHistoryPoints to
 * ErrorFactory.subscribeToLiveData and adds the returned subscription to the caller's
 * CompositeDisposable, so disposing that container disposes the request.
 */
package history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.error.ErrorFactory
import id.co.obtedex.model.request.point.HistoryPointRequest
import id.co.obtedex.model.response.historypoint.HistoryPointDomainModel
import io.reactivex.disposables.CompositeDisposable
import rx.state.Resource

class HistoryPointRepository(val service: ApiService): HistoryPointSource {

    /**
     * historyPoints returns this same object, typed as read-only LiveData.
     */
    val mutableHistoryPoints : MutableLiveData<Resource<HistoryPointDomainModel>> = MutableLiveData()

    override fun fetchHistoryPoints(compositeDisposable: CompositeDisposable, request: HistoryPointRequest) {
        compositeDisposable.add(ErrorFactory.subscribeToLiveData(service.getHistoryPoints(request), mutableHistoryPoints))
    }

    override val historyPoints: LiveData<Resource<HistoryPointDomainModel>>
        get() = mutableHistoryPoints
}
