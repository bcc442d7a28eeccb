package id.co.lorronia.remote.response.area

import serialization.FieldName

/**
 * districtId links this subdistrict to a District by its id.
 */
data class SubDistrict(
        @FieldName("id")
        var id: String,
        @FieldName("name")
        var name: String,
        @FieldName("district_id")
        var districtId: String
)
