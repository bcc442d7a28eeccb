/*
 * Implements RemoteDataSource by forwarding each call to ApiService unchanged, so the returned
 * Observable and its Resource wrapping come straight from the API layer.
 */
package app.remote2

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.MyLocationData
import id.co.obtedex.model.request.location.RequestLocation
import id.co.obtedex.model.request.moladin.MoladinSubmitForm
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import id.co.obtedex.model.response.boost.BoostStatus
import api.ApiService
import rx.state.Resource
import io.reactivex.Observable

class RemoteDataSourceImpl(
    val api: ApiService
) : RemoteDataSource {

    /**
     * The Wi-Fi check is answered by ApiService.getBoostStatus, which yields a BoostStatus.
     */
    override fun validateWifi(requestBoost: WiFiValidateRequest): Observable<Resource<BoostStatus>> {
        return api.getBoostStatus(requestBoost)
    }

    override fun submitMoladinForm(form: MoladinSubmitForm): Observable<Resource<BaseResponse>> {
        return api.submitMoladinForm(form)
    }

    /**
     * Location requests go to ApiService.getMyLocation and come back as MyLocationData.
     */
    override fun getLocation(location: RequestLocation): Observable<Resource<MyLocationData>> {
        return  api.getMyLocation(location)
    }

}
