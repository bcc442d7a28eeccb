/*
 * Declares one Retrofit endpoint that posts caller-supplied form fields to users/devices and emits
 * the raw Response inside an Observable.
 */
package app.api

import id.co.obtedex.model.BaseResponse

import java.util.HashMap

import io.reactivex.Observable

import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import retrofit2.Response

interface DeviceApi {

    @FormUrlEncoded
    @POST("users/devices")
    fun registerDevice(
        @retrofit2.http.FieldMap fields: HashMap<String, String>
    ): Observable<Response<BaseResponse>>
}
