package data.repository

import androidx.lifecycle.MutableLiveData
import api.ApiService
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.LoginRequest
import id.co.obtedex.model.request.OtpRequest
import id.co.obtedex.model.request.login.SignInFacebookRequest
import id.co.obtedex.model.request.login.SignInGoogleRequest
import id.co.obtedex.model.request.onesignal.OneSignalRequest
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import id.co.obtedex.model.response.login.LoginDomainModel
import id.co.obtedex.model.response.macaddress.MacAddressDomain
import id.co.obtedex.model.response.onesignal.OneSignalDomainModel
import id.co.obtedex.model.response.otp.OtpData
import id.co.obtedex.model.response.wifi.ValidateWiFiModel
import r20.d_2
import rx.binding.bindState
import rx.ext.ErrorFactory
import rx.result.ApiResult
import rx.state.ErrorStateConsumer
import rx.state.LoginUiState
import rx.state.MutableStateConsumer
import rx.state.OtpUiState
import rx.state.Resource
import s20.a_2

/**
 * Every method except validateWiFi subscribes at once and passes the subscription to
 * compositeDisposable.c. The LiveData fields are created once and shared by all calls of the same
 * kind.
 */
class AuthRepositoryImpl(private val dataSource: ApiService) : AuthRepository {

    override val loginState = MutableLiveData<LoginUiState<LoginDomainModel>>()
    override val otpData = MutableLiveData<OtpUiState<OtpData>>()
    override val googleLoginResult = MutableLiveData<Resource<LoginDomainModel>>()
    override val facebookLoginResult = MutableLiveData<Resource<LoginDomainModel>>()
    override val oneSignalResult = MutableLiveData<Resource<OneSignalDomainModel>>()
    override val logoutResult = MutableLiveData<Resource<BaseResponse>>()
    override val macAddress = MutableLiveData<Resource<MacAddressDomain>>()

    /**
     * Passed straight through with no scheduling or LiveData binding added here, so the caller
     * chooses threads and owns the subscription.
     */
    override fun validateWiFi(request: WiFiValidateRequest?): d_2<ApiResult<ValidateWiFiModel>> {
        return dataSource.validateWiFi(request)
    }

    override fun login(compositeDisposable: a_2, request: LoginRequest) {
        val observable = dataSource.login(request)
        // Success and error both post into loginState, so observers follow one state stream for
        // the whole login.
        compositeDisposable.c(ErrorFactory.applySchedulers(observable).d(
            MutableStateConsumer(loginState, 1),
            ErrorStateConsumer(loginState, 1),
            w20.a_2.b
        ))
    }

    override fun signInFacebook(compositeDisposable: a_2, request: SignInFacebookRequest?) {
        val observable = dataSource.signInWithFacebook(request)
        compositeDisposable.c(ErrorFactory.bindResource(observable,facebookLoginResult))
    }

    override fun signInGoogle(compositeDisposable: a_2, request: SignInGoogleRequest?) {
        val observable = dataSource.signInWithGoogle(request)
        compositeDisposable.c(ErrorFactory.bindResource(observable,googleLoginResult))
    }

    override fun requestOtp(compositeDisposable: a_2, request: OtpRequest?) {
        val observable = dataSource.requestOtp(request)
        // This uses bindState rather than bindResource because otpData holds OtpUiState values,
        // not Resource.
        compositeDisposable.c(bindState(observable, otpData))
    }

    override fun registerOneSignal(compositeDisposable: a_2, request: OneSignalRequest?) {
        val observable = dataSource.registerOneSignal(request)
        compositeDisposable.c(ErrorFactory.bindResource(observable,oneSignalResult))
    }

    /**
     * The argument is sent as the device id, and the result is posted to macAddress.
     */
    override fun fetchMacAddress(compositeDisposable: a_2, deviceId: String?) {
        val observable = dataSource.getMacAddressInfo(deviceId)
        compositeDisposable.c(ErrorFactory.bindResource(observable,macAddress))
    }

    override fun logout(compositeDisposable: a_2, accessToken: String?) {
        val observable = dataSource.removeItem(accessToken)
        compositeDisposable.c(ErrorFactory.bindResource(observable,logoutResult))
    }
}
