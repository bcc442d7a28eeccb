package id.co.lorronia.remote.response.area

import serialization.FieldName

/**
 * provinceId links this city to a Province by its id.
 */
data class City(
        @FieldName("id")
        var id: String,
        @FieldName("name")
        var name: String,
        @FieldName("province_id")
        var provinceId: String
)
