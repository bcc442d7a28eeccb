package onesignal

import androidx.lifecycle.LiveData
import androidx.lifecycle.w_2
import api.ApiService
import id.co.obtedex.model.request.onesignal.OneSignalRequest
import id.co.obtedex.model.response.onesignal.OneSignalDomainModel
import reactive.ErrorFactory
import rx.state.Resource
import s20.a_2

class OneSignalRepositoryImpl(val api: ApiService) : OneSignalRepository {
    /**
     * One result holder shared by all calls, exposed read-only through getOneSignalResult.
     */
    val result = w_2<Resource<OneSignalDomainModel>>()

    override fun registerDevice(compositeDisposable: a_2, oneSignalRequest: OneSignalRequest) {
        // The returned handle goes to the caller's compositeDisposable, which then owns its
        // lifetime.
        compositeDisposable.c(ErrorFactory.subscribe(api.registerOneSignal(oneSignalRequest), result))
    }

    override fun getOneSignalResult(): LiveData<Resource<OneSignalDomainModel>> {
        return result
    }
}
