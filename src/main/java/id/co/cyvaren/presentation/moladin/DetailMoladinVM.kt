/*
 * Holds state for the Moladin detail and form screens: read-only LiveData views over location and
 * loading, a submitSucceeded flag, and submitForm. submitForm sends the form through
 * RemoteDataSource and writes the outcome into that state. attachOwner observes nothing, so
 * screens read these LiveData fields directly.
 */
package id.co.cyvaren.presentation.moladin

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.UserSession
import cctv.ads.CctvAdsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import id.co.obtedex.model.MyLocationData
import javax.inject.Inject
import app.remote2.RemoteDataSource
import app.listeners.BaseViewModel
import app.error.ErrorFactory
import app.listeners.BaseViewModel.ViewState
import id.co.obtedex.model.request.moladin.MoladinSubmitForm
import rx.state.Resource

@HiltViewModel
class DetailMoladinVM @Inject constructor(
    val moladinUseCase: CctvAdsRepository,
    val userRepository: UserSession,
    val locationUseCase: RemoteDataSource
) : BaseViewModel() {

    val locationData = MutableLiveData<MyLocationData?>()
    val locationLive: LiveData<MyLocationData?> = locationData
    /**
     * Starts at false, and in this class only a successful submission changes it, to true.
     */
    val loadingState = MutableLiveData<Boolean?>(false)
    val loadingLive: LiveData<Boolean?> = loadingState
    /**
     * Null until the first submission finishes, then true or false for the latest one.
     */
    val submitSucceeded = MutableLiveData<Boolean?>()

    override fun attachOwner(owner: LifecycleOwner) {
    }

    /**
     * Sends the loan request (POST v1/loan-request). A success sets submitSucceeded and flips
     * loading to true, which the form screen takes as the cue to show its success page; a failure
     * is shown as a toast.
     */
    fun submitForm(form: MoladinSubmitForm) {
        // Added to compositeDisposable so the subscription is disposed with the view model. Result
        // types other than Success and Failure leave all state unchanged.
        compositeDisposable.add(
            ErrorFactory.applySchedulers(locationUseCase.submitMoladinForm(form))
                .subscribe({ result ->
                    if (result is Resource.Success) {
                        submitSucceeded.value = true
                        loadingState.value = true
                    } else if (result is Resource.Failure) {
                        submitSucceeded.value = false
                        postState(ViewState.ShowToast(result.message))
                    }
                }, { error ->
                    submitSucceeded.value = false
                    // A stream error with no message produces an empty toast.
                    postState(ViewState.ShowToast(error.message.orEmpty()))
                })
        )
    }

}
