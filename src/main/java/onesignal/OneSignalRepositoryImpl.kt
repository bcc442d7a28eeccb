/*
 * Implements OneSignalRepository over ApiService, keeping one LiveData for every registration
 * call.
 */
package onesignal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import id.co.obtedex.model.request.onesignal.OneSignalRequest
import id.co.obtedex.model.response.onesignal.OneSignalDomainModel
import app.error.ErrorFactory
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

class OneSignalRepositoryImpl(val api: ApiService) : OneSignalRepository {
    /**
     * The same instance is passed to each subscribe call and returned by getOneSignalResult, so
     * observers see results from every registerDevice call.
     */
    val result = MutableLiveData<Resource<OneSignalDomainModel>>()

    override fun registerDevice(compositeDisposable: CompositeDisposable, oneSignalRequest: OneSignalRequest) {
        // The disposable goes into the caller's composite, so clearing that composite disposes the
        // request.
        compositeDisposable.add(ErrorFactory.subscribe(api.registerOneSignal(oneSignalRequest), result))
    }

    override fun getOneSignalResult(): LiveData<Resource<OneSignalDomainModel>> {
        return result
    }
}
