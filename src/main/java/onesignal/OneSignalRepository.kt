package onesignal

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.onesignal.OneSignalRequest
import id.co.obtedex.model.response.onesignal.OneSignalDomainModel
import rx.state.Resource
import s20.a_2

/**
 * registerDevice starts the call, and its outcome arrives through getOneSignalResult rather than a
 * return value.
 */
interface OneSignalRepository {
    fun registerDevice(compositeDisposable: a_2, oneSignalRequest: OneSignalRequest)
    fun getOneSignalResult(): LiveData<Resource<OneSignalDomainModel>>
}
