/*
 * Interface for Wi-Fi data covering city and zone lists, the boost status check and the boost
 * itself. The four getters expose results as LiveData of Resource. The four void methods start
 * work, and each takes a request and a CompositeDisposable from the caller.
 */
package mx

import androidx.lifecycle.LiveData
import id.co.obtedex.model.request.boost.BoostWiFiRequest
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import id.co.obtedex.model.request.wifi.WifiRequest
import id.co.obtedex.model.response.boost.BoostStatus
import id.co.obtedex.model.response.boost.BoostWiFiModel
import id.co.obtedex.model.response.wifi.WifiCityDomainModel
import id.co.obtedex.model.response.wifi.WifiLocationDomainModel
import io.reactivex.disposables.CompositeDisposable
import rx.state.Resource

interface WifiRepository {

    fun getCities(): LiveData<Resource<WifiCityDomainModel>>
    fun getLocations(): LiveData<Resource<WifiLocationDomainModel>>
    fun getBoostStatus(): LiveData<Resource<BoostStatus>>
    fun getBoostWifi(): LiveData<Resource<BoostWiFiModel>>

    /**
     * Returns nothing, so its outcome can only be read through the getters above.
     */
    fun getWifiCities(compositeDisposable: CompositeDisposable, request: WifiRequest)
    fun getWifiZones(compositeDisposable: CompositeDisposable, request: WifiRequest)
    fun checkBoostStatus(compositeDisposable: CompositeDisposable, request: WiFiValidateRequest)
    fun boostWifi(compositeDisposable: CompositeDisposable, request: BoostWiFiRequest)
}
