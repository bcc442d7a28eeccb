/*
 * Describes a video ad query with title, category, paging, location, date range, device and type
 * fields, each mapped by Gson to its JSON key.
 */
package id.co.obtedex.model.request.ads

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves out null strings by default, but the numeric fields default to zero and are still
 * written, so limit 0 or latitude 0.0 are sent as values.
 */
data class RequestAdsVideo (
    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("category")
    val category: String? = null,

    @field:SerializedName("limit")
    val limit: Int = 0,

    @field:SerializedName("offset")
    val offset: Int = 0,

    @field:SerializedName("latitude")
    val latitude: Double = 0.0,

    @field:SerializedName("longitude")
    val longitude: Double = 0.0,

    @field:SerializedName("start_date")
    val startDate: String? = null,

    @field:SerializedName("end_date")
    val endDate: String? = null,

    @field:SerializedName("device_id")
    val deviceId: String? = null,

    @field:SerializedName("type")
    val type: String? = null
)
