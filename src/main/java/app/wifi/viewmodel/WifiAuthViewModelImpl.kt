/*
 * Implements WifiAuthViewModel over ApiService in the same pattern as the CCTV view model. Each
 * load passes an endpoint Observable and a private MutableLiveData to ErrorFactory.bind, then adds
 * the returned Disposable to the caller's CompositeDisposable. validateWiFi instead returns the
 * endpoint's Observable for the caller to subscribe to. Every nullable argument is unwrapped with
 * !!, so a null throws NullPointerException before the endpoint is called.
 */
package app.wifi.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import rx.state.Resource

import api.ApiService

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.AnonymousTokenRequest
import id.co.obtedex.model.request.ReauthRadiusRequest
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import id.co.obtedex.model.response.macaddress.MacAddressDomain
import id.co.obtedex.model.response.ssid.SSIDDomainData
import id.co.obtedex.model.response.token.AnonymousDomainModel
import id.co.obtedex.model.response.token.RefreshTokenDomainModel
import id.co.obtedex.model.response.wifi.ValidateWiFiModel

import app.error.ErrorFactory

import rx.state.Resource as ApiResult

import io.reactivex.Observable

import io.reactivex.disposables.CompositeDisposable

class WifiAuthViewModelImpl(
    private val repository: ApiService
) : WifiAuthViewModel {

    /**
     * These three fields are declared var, so they can be reassigned inside the class. The getters
     * read the field on each call, so after a reassignment later observers would get a different
     * instance.
     */
    private var _anonymousToken: MutableLiveData<Resource<AnonymousDomainModel>> =
        MutableLiveData()

    private var _refreshToken: MutableLiveData<Resource<RefreshTokenDomainModel>> =
        MutableLiveData()

    private var _reauthResponse: MutableLiveData<Resource<BaseResponse>> =
        MutableLiveData()

    private val _macAddress: MutableLiveData<Resource<MacAddressDomain>> =
        MutableLiveData()

    private val _ssid: MutableLiveData<Resource<SSIDDomainData>> =
        MutableLiveData()

    override fun validateWiFi(request: WiFiValidateRequest?): Observable<ApiResult<ValidateWiFiModel>> {
        return repository.validateWiFi(request!!)
    }

    override val anonymousToken: LiveData<Resource<AnonymousDomainModel>>
        get() = _anonymousToken

    override fun loadAnonymousToken(
        compositeDisposable: CompositeDisposable,
        request: AnonymousTokenRequest?
    ) {
        val disposable = ErrorFactory.bind(repository.getAnonymousToken(request!!), _anonymousToken)
        compositeDisposable.add(disposable)
    }

    override val macAddress: LiveData<Resource<MacAddressDomain>>
        get() = _macAddress

    /**
     * The address string is passed on unchanged; an empty string is not rejected here.
     */
    override fun loadMacAddress(compositeDisposable: CompositeDisposable, address: String?) {
        val disposable = ErrorFactory.bind(repository.getMacAddressInfo(address!!), _macAddress)
        compositeDisposable.add(disposable)
    }

    override fun reauthRadius(
        compositeDisposable: CompositeDisposable,
        request: ReauthRadiusRequest?
    ) {
        val disposable = ErrorFactory.bind(repository.reauthRadius(request!!), _reauthResponse)
        compositeDisposable.add(disposable)
    }

    override val ssid: LiveData<Resource<SSIDDomainData>>
        get() = _ssid
    override val reauthResponse: LiveData<Resource<BaseResponse>>
        get() = _reauthResponse
    override val refreshToken: LiveData<Resource<RefreshTokenDomainModel>>
        get() = _refreshToken
}
