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

import network.ApiResult

import r20.d_2

import s20.a_2

/**
 * Token, MAC address and reauth results arrive through LiveData. validateWiFi alone returns its
 * stream for the caller to subscribe to.
 */
interface WifiAuthViewModel {
    fun validateWiFi(request: WiFiValidateRequest?): d_2<ApiResult<ValidateWiFiModel>>
    val anonymousToken: LiveData<Resource<AnonymousDomainModel>>
    fun loadAnonymousToken(
        compositeDisposable: a_2, request: AnonymousTokenRequest?
    )

    val macAddress: LiveData<Resource<MacAddressDomain>>
    /**
     * address may be null and is passed to the repository as given.
     */
    fun loadMacAddress(compositeDisposable: a_2, address: String?)
    fun reauthRadius(compositeDisposable: a_2, request: ReauthRadiusRequest?)

    val ssid: LiveData<Resource<SSIDDomainData>>
    val reauthResponse: LiveData<Resource<BaseResponse>>
    val refreshToken: LiveData<Resource<RefreshTokenDomainModel>>
}
