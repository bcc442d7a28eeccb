package app.remote2

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.MyLocationData
import id.co.obtedex.model.request.location.RequestLocation
import id.co.obtedex.model.request.moladin.MoladinSubmitForm
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import id.co.obtedex.model.response.boost.BoostStatus
import rx.state.Resource
import io.reactivex.Observable

/**
 * Every call hands back its result as a Resource inside Observable, one call per remote request.
 */
interface RemoteDataSource {

    fun validateWifi(requestBoost: WiFiValidateRequest): Observable<Resource<BoostStatus>>

    fun submitMoladinForm(form: MoladinSubmitForm): Observable<Resource<BaseResponse>>

    fun getLocation(location: RequestLocation): Observable<Resource<MyLocationData>>

}
