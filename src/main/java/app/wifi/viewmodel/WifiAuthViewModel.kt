/*
 * Declares the Wi-Fi authentication calls. validateWiFi returns its Observable for the caller to
 * subscribe to. The token, MAC address and RADIUS re-auth calls instead take the caller's
 * CompositeDisposable and publish into the matching read-only LiveData.
 */
package app.wifi.viewmodel

import androidx.lifecycle.LiveData

import rx.state.Resource

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.AnonymousTokenRequest
import id.co.obtedex.model.request.ReauthRadiusRequest
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import id.co.obtedex.model.response.macaddress.MacAddressDomain
import id.co.obtedex.model.response.ssid.SSIDDomainData
import id.co.obtedex.model.response.token.AnonymousDomainModel
import id.co.obtedex.model.response.token.RefreshTokenDomainModel
import id.co.obtedex.model.response.wifi.ValidateWiFiModel

import rx.state.Resource as ApiResult

import io.reactivex.Observable

import io.reactivex.disposables.CompositeDisposable

interface WifiAuthViewModel {
    fun validateWiFi(request: WiFiValidateRequest?): Observable<ApiResult<ValidateWiFiModel>>
    val anonymousToken: LiveData<Resource<AnonymousDomainModel>>
    fun loadAnonymousToken(
        compositeDisposable: CompositeDisposable, request: AnonymousTokenRequest?
    )

    val macAddress: LiveData<Resource<MacAddressDomain>>
    fun loadMacAddress(compositeDisposable: CompositeDisposable, address: String?)
    /**
     * The result of this call is read from reauthResponse, whose name does not follow the
     * method's.
     */
    fun reauthRadius(compositeDisposable: CompositeDisposable, request: ReauthRadiusRequest?)

    val ssid: LiveData<Resource<SSIDDomainData>>
    val reauthResponse: LiveData<Resource<BaseResponse>>
    val refreshToken: LiveData<Resource<RefreshTokenDomainModel>>
}
