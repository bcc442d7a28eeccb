package id.co.obtedex.model.request.ads

import oh.c_2

/**
 * Unset limit, offset and coordinates hold zero rather than null, unlike the String fields, so
 * zero cannot mark absence.
 */
data class RequestAdsVideo (
    @field:c_2("title")
    val title: String? = null,

    @field:c_2("category")
    val category: String? = null,

    @field:c_2("limit")
    val limit: Int = 0,

    @field:c_2("offset")
    val offset: Int = 0,

    @field:c_2("latitude")
    val latitude: Double = 0.0,

    @field:c_2("longitude")
    val longitude: Double = 0.0,

    @field:c_2("start_date")
    val startDate: String? = null,

    @field:c_2("end_date")
    val endDate: String? = null,

    @field:c_2("device_id")
    val deviceId: String? = null,

    @field:c_2("type")
    val type: String? = null
)
