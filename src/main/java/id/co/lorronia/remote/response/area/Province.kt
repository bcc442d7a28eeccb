package id.co.lorronia.remote.response.area

import serialization.FieldName

/**
 * Other areas refer to a province only through its id.
 */
data class Province(
        @FieldName("id")
        var id: String,
        @FieldName("name")
        var name: String
)
