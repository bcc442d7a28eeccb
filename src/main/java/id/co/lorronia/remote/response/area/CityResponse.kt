package id.co.lorronia.remote.response.area

import id.co.obtedex.model.BaseResponse
import serialization.FieldName
import java.util.ArrayList

/**
 * The list under the JSON key data, plus the fields from BaseResponse.
 */
class CityResponse(

        @FieldName("data")
        val data: ArrayList<City>

): BaseResponse()
