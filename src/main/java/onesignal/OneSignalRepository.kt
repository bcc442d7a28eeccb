/*
 * Contract for registering the device with OneSignal through an Rx call whose disposable goes into
 * the caller's CompositeDisposable, and for observing the outcome as LiveData of Resource.
 */
package onesignal

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.onesignal.OneSignalRequest
import id.co.obtedex.model.response.onesignal.OneSignalDomainModel
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

interface OneSignalRepository {
    fun registerDevice(compositeDisposable: CompositeDisposable, oneSignalRequest: OneSignalRequest)
    fun getOneSignalResult(): LiveData<Resource<OneSignalDomainModel>>
}
