/*
 * Sends OTP requests and verifications through ApiService and publishes each outcome to its own
 * LiveData holder, keeping the subscriptions in the caller's CompositeDisposable. The two calls
 * use different binders, so their results arrive as different state types. Each must be observed
 * through its matching getter.
 */
package feature.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.util.ParserUtils
import id.co.obtedex.model.request.OtpRequest
import id.co.obtedex.model.request.VerifyOtpRequest
import id.co.obtedex.model.response.otp.OtpData
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.error.ErrorFactory
import rx.state.OtpUiState
import rx.state.Resource

class OtpRepositoryImpl @Inject constructor(private val dataSource: ApiService) : OtpRepository {

    private val otpLiveData: MutableLiveData<OtpUiState<OtpData>> = MutableLiveData()
    private val otpDataLiveData: MutableLiveData<Resource<OtpData>> = MutableLiveData()

    /**
     * Uses ParserUtils.bindState rather than ErrorFactory.observeResource, so the result is
     * published as an OtpUiState in otpLiveData.
     */
    override fun requestOtp(compositeDisposable: CompositeDisposable, request: OtpRequest) {
        compositeDisposable.add(
            ParserUtils.bindState(
                dataSource.requestOtp(request),
                otpLiveData
            )
        )
    }

    /**
     * The verification result goes to otpDataLiveData as a Resource. Each new call overwrites the
     * previous value.
     */
    override fun verifyOtp(compositeDisposable: CompositeDisposable, request: VerifyOtpRequest) {
        compositeDisposable.add(
            ErrorFactory.observeResource(
                dataSource.verifyOtp(request), otpDataLiveData
            )
        )
    }

    override fun getOtpLiveData(): LiveData<OtpUiState<OtpData>> {
        return otpLiveData
    }

    override fun getOtpDataLiveData(): LiveData<Resource<OtpData>> {
        return otpDataLiveData
    }

}
