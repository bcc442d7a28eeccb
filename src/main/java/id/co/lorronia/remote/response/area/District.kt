package id.co.lorronia.remote.response.area

import serialization.FieldName

/**
 * cityId links this district to a City by its id.
 */
data class District(
        @FieldName("id")
        var id: String,
        @FieldName("name")
        var name: String,
        @FieldName("city_id")
        var cityId: String
)
