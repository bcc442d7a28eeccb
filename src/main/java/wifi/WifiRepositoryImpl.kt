/*
 * Runs the Wi-Fi city, zone and boost requests through ApiService and publishes each outcome in
 * its own LiveData. Each call passes the api's stream and a target holder to ErrorFactory.bind. It
 * adds the returned disposable to the caller's CompositeDisposable, so disposing that composite
 * disposes the request as well. The four getters hand out the same MutableLiveData objects, typed
 * as LiveData.
 */
package wifi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.error.ErrorFactory
import id.co.obtedex.model.request.boost.BoostWiFiRequest
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import id.co.obtedex.model.request.wifi.WifiRequest
import id.co.obtedex.model.response.boost.BoostStatus
import id.co.obtedex.model.response.boost.BoostWiFiModel
import id.co.obtedex.model.response.wifi.WifiCityDomainModel
import id.co.obtedex.model.response.wifi.WifiLocationDomainModel
import io.reactivex.disposables.CompositeDisposable
import mx.WifiRepository
import rx.state.Resource

class WifiRepositoryImpl(val api: ApiService) : WifiRepository {

    /**
     * There is one holder per kind of result, shared by every call of that kind, so repeated or
     * overlapping requests all feed the same LiveData.
     */
    private val cities = MutableLiveData<Resource<WifiCityDomainModel>>()
    private val locations = MutableLiveData<Resource<WifiLocationDomainModel>>()
    private val boostStatus = MutableLiveData<Resource<BoostStatus>>()
    private val boostWifi = MutableLiveData<Resource<BoostWiFiModel>>()

    override fun getCities(): LiveData<Resource<WifiCityDomainModel>> = cities
    override fun getLocations(): LiveData<Resource<WifiLocationDomainModel>> = locations
    override fun getBoostStatus(): LiveData<Resource<BoostStatus>> = boostStatus
    override fun getBoostWifi(): LiveData<Resource<BoostWiFiModel>> = boostWifi

    override fun getWifiCities(compositeDisposable: CompositeDisposable, request: WifiRequest) {
        compositeDisposable.add(ErrorFactory.bind(api.getWifiCity(request), cities))
    }

    /**
     * Zones are fetched with getWifiLocation, and the result lands in locations, which
     * getLocations exposes.
     */
    override fun getWifiZones(compositeDisposable: CompositeDisposable, request: WifiRequest) {
        compositeDisposable.add(ErrorFactory.bind(api.getWifiLocation(request), locations))
    }

    override fun checkBoostStatus(compositeDisposable: CompositeDisposable, request: WiFiValidateRequest) {
        compositeDisposable.add(ErrorFactory.bind(api.getBoostStatus(request), boostStatus))
    }

    override fun boostWifi(compositeDisposable: CompositeDisposable, request: BoostWiFiRequest) {
        // Inside this function, boostWifi without parentheses names the property, not the method.
        // So the result goes to the LiveData returned by getBoostWifi.
        compositeDisposable.add(ErrorFactory.bind(api.boostWiFi(request), boostWifi))
    }
}
