/*
 * Defines a contract for requesting and verifying OTPs. Both calls hand their subscription to the
 * caller's CompositeDisposable, and results are read through two LiveData getters, one typed as
 * OtpUiState and one as Resource.
 */
package feature.otp

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.OtpRequest
import id.co.obtedex.model.request.VerifyOtpRequest
import id.co.obtedex.model.response.otp.OtpData
import io.reactivex.disposables.CompositeDisposable
import rx.state.OtpUiState
import rx.state.Resource

interface OtpRepository {
    fun requestOtp(compositeDisposable: CompositeDisposable, request: OtpRequest)
    fun verifyOtp(compositeDisposable: CompositeDisposable, request: VerifyOtpRequest)
    fun getOtpLiveData(): LiveData<OtpUiState<OtpData>>
    fun getOtpDataLiveData(): LiveData<Resource<OtpData>>
}
