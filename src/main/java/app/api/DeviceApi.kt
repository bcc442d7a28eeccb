package app.api

import id.co.obtedex.model.BaseResponse

import java.util.HashMap

import r20.d_2

import r70.e_2
import r70.o_2

import retrofit2.Response

interface DeviceApi {

    /**
     * The field annotation is fully qualified because the imported r20.d_2 already owns that
     * simple name.
     */
    @e_2
    @o_2("users/devices")
    fun registerDevice(
        @r70.d_2 fields: HashMap<String, String>
    ): d_2<Response<BaseResponse>>
}
