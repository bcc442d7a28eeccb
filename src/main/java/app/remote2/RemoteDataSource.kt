package app.remote2

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.MyLocationData
import id.co.obtedex.model.request.location.RequestLocation
import id.co.obtedex.model.request.moladin.MoladinSubmitForm
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import id.co.obtedex.model.response.boost.BoostStatus
import app.data.Resource
import r20.d_2

/**
 * Every call hands back its result as a Resource inside d_2, one call per remote request.
 */
interface RemoteDataSource {

    fun validateWifi(requestBoost: WiFiValidateRequest): d_2<Resource<BoostStatus>>

    fun submitMoladinForm(form: MoladinSubmitForm): d_2<Resource<BaseResponse>>

    fun getLocation(location: RequestLocation): d_2<Resource<MyLocationData>>

}
