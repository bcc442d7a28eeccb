package data.repository

import androidx.lifecycle.LiveData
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
import rx.result.ApiResult
import rx.state.LoginUiState
import rx.state.OtpUiState
import rx.state.Resource
import s20.a_2

/**
 * Each call only starts a request. Results arrive on the matching LiveData below, not as return
 * values. A repeated call posts to the same LiveData, so observers see only the latest result.
 */
interface AuthRepository {
    fun login(compositeDisposable: a_2, request: LoginRequest)
    fun signInFacebook(compositeDisposable: a_2, request: SignInFacebookRequest?)
    fun signInGoogle(compositeDisposable: a_2, request: SignInGoogleRequest?)
    fun requestOtp(compositeDisposable: a_2, request: OtpRequest?)
    fun registerOneSignal(compositeDisposable: a_2, request: OneSignalRequest?)
    fun fetchMacAddress(compositeDisposable: a_2, macAddress: String?)
    fun logout(compositeDisposable: a_2, accessToken: String?)
    /**
     * Unlike the other calls, this returns the stream itself, and nothing runs until the caller
     * subscribes.
     */
    fun validateWiFi(request: WiFiValidateRequest?): d_2<ApiResult<ValidateWiFiModel>>
    val loginState: LiveData<LoginUiState<LoginDomainModel>>
    val googleLoginResult: LiveData<Resource<LoginDomainModel>>
    val facebookLoginResult: LiveData<Resource<LoginDomainModel>>
    val otpData: LiveData<OtpUiState<OtpData>>
    val oneSignalResult: LiveData<Resource<OneSignalDomainModel>>
    val macAddress: LiveData<Resource<MacAddressDomain>>
    val logoutResult: LiveData<Resource<BaseResponse>>
}
