/*
 * Extends BaseResponse with a data array that Gson parses into City objects.
 */
package id.co.lorronia.remote.response.area

import id.co.obtedex.model.BaseResponse
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class CityResponse(

        @SerializedName("data")
        val data: ArrayList<City>

): BaseResponse()
