/*
 * Implements AuthRepository by forwarding each request to ApiService and routing the resulting
 * observable into the matching MutableLiveData. Every Unit method unwraps a nullable argument with
 * !!, builds the service observable and passes it to a binding helper: ErrorFactory.bindResource,
 * bindState, or applySchedulers with explicit consumers for login. It then adds the returned
 * Disposable to the caller's CompositeDisposable, so disposing that container disposes the
 * subscriptions. validateWiFi skips all of this.
 */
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
import io.reactivex.Observable
import app.util.ParserUtils.bindState
import app.error.ErrorFactory
import rx.state.Resource as ApiResult
import rx.state.ErrorStateConsumer
import rx.state.LoginUiState
import rx.state.MutableStateConsumer
import rx.state.OtpUiState
import rx.state.Resource
import io.reactivex.disposables.CompositeDisposable

class AuthRepositoryImpl(private val dataSource: ApiService) : AuthRepository {

    /**
     * Each property below is passed to exactly one request method in this class; the
     * MutableLiveData type is seen as read-only LiveData through the interface.
     */
    override val loginState = MutableLiveData<LoginUiState<LoginDomainModel>>()
    override val otpData = MutableLiveData<OtpUiState<OtpData>>()
    override val googleLoginResult = MutableLiveData<Resource<LoginDomainModel>>()
    override val facebookLoginResult = MutableLiveData<Resource<LoginDomainModel>>()
    override val oneSignalResult = MutableLiveData<Resource<OneSignalDomainModel>>()
    override val logoutResult = MutableLiveData<Resource<BaseResponse>>()
    override val macAddress = MutableLiveData<Resource<MacAddressDomain>>()

    /**
     * Returns the service observable as is, with no scheduler change, LiveData or disposable
     * tracking, so the caller owns threading and disposal. A null request throws
     * NullPointerException here.
     */
    override fun validateWiFi(request: WiFiValidateRequest?): Observable<ApiResult<ValidateWiFiModel>> {
        return dataSource.validateWiFi(request!!)
    }

    override fun login(compositeDisposable: CompositeDisposable, request: LoginRequest) {
        val observable = dataSource.login(request)
        // Only login subscribes by hand. applySchedulers wraps the observable, success and error
        // both reach loginState through separate consumers, and completion does nothing via
        // RxJava's EMPTY_ACTION.
        compositeDisposable.add(ErrorFactory.applySchedulers(observable).subscribe(
            MutableStateConsumer(loginState, 1),
            ErrorStateConsumer(loginState, 1),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ))
    }

    override fun signInFacebook(compositeDisposable: CompositeDisposable, request: SignInFacebookRequest?) {
        val observable = dataSource.signInWithFacebook(request!!)
        compositeDisposable.add(ErrorFactory.bindResource(observable,facebookLoginResult))
    }

    override fun signInGoogle(compositeDisposable: CompositeDisposable, request: SignInGoogleRequest?) {
        val observable = dataSource.signInWithGoogle(request!!)
        compositeDisposable.add(ErrorFactory.bindResource(observable,googleLoginResult))
    }

    override fun requestOtp(compositeDisposable: CompositeDisposable, request: OtpRequest?) {
        val observable = dataSource.requestOtp(request!!)
        // OTP uses bindState rather than bindResource, matching otpData's OtpUiState type instead
        // of Resource.
        compositeDisposable.add(bindState(observable, otpData))
    }

    override fun registerOneSignal(compositeDisposable: CompositeDisposable, request: OneSignalRequest?) {
        val observable = dataSource.registerOneSignal(request!!)
        compositeDisposable.add(ErrorFactory.bindResource(observable,oneSignalResult))
    }

    /**
     * The value named deviceId here is passed unchanged to getMacAddressInfo.
     */
    override fun fetchMacAddress(compositeDisposable: CompositeDisposable, deviceId: String?) {
        val observable = dataSource.getMacAddressInfo(deviceId!!)
        compositeDisposable.add(ErrorFactory.bindResource(observable,macAddress))
    }

    override fun logout(compositeDisposable: CompositeDisposable, accessToken: String?) {
        // Logout sends the access token to removeItem, and the response lands in logoutResult.
        val observable = dataSource.removeItem(accessToken!!)
        compositeDisposable.add(ErrorFactory.bindResource(observable,logoutResult))
    }
}
