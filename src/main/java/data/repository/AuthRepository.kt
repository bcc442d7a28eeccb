/*
 * Declares the authentication and device calls and the LiveData properties through which their
 * results arrive. Each Unit method takes the caller's CompositeDisposable and publishes its
 * outcome into a LiveData property instead of returning it, so observers attach to the property
 * and then trigger the call. validateWiFi alone returns an Observable. ApiResult is an import
 * alias of Resource, so both shapes share one wrapper type.
 */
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
import io.reactivex.Observable
import rx.state.Resource as ApiResult
import rx.state.LoginUiState
import rx.state.OtpUiState
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

interface AuthRepository {
    fun login(compositeDisposable: CompositeDisposable, request: LoginRequest)
    fun signInFacebook(compositeDisposable: CompositeDisposable, request: SignInFacebookRequest?)
    fun signInGoogle(compositeDisposable: CompositeDisposable, request: SignInGoogleRequest?)
    fun requestOtp(compositeDisposable: CompositeDisposable, request: OtpRequest?)
    fun registerOneSignal(compositeDisposable: CompositeDisposable, request: OneSignalRequest?)
    /**
     * Implementations may rename this parameter; named arguments used through this interface still
     * use macAddress.
     */
    fun fetchMacAddress(compositeDisposable: CompositeDisposable, macAddress: String?)
    fun logout(compositeDisposable: CompositeDisposable, accessToken: String?)
    /**
     * Unlike the other calls, this hands back the stream itself and leaves subscription to the
     * caller.
     */
    fun validateWiFi(request: WiFiValidateRequest?): Observable<ApiResult<ValidateWiFiModel>>
    val loginState: LiveData<LoginUiState<LoginDomainModel>>
    val googleLoginResult: LiveData<Resource<LoginDomainModel>>
    val facebookLoginResult: LiveData<Resource<LoginDomainModel>>
    val otpData: LiveData<OtpUiState<OtpData>>
    val oneSignalResult: LiveData<Resource<OneSignalDomainModel>>
    val macAddress: LiveData<Resource<MacAddressDomain>>
    val logoutResult: LiveData<Resource<BaseResponse>>
}
