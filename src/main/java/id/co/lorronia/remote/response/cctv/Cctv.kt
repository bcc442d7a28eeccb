/*
 * Holds one camera record parsed by Gson from JSON, with each private field bound to a snake_case
 * key, and converts it into the CctvData domain type. Because the fields are private, the
 * companion transform functions are the only way other code reads them. The list overload calls
 * the single-item one for each element, so both share the same mapping rules.
 */
package id.co.lorronia.remote.response.cctv

import id.co.obtedex.model.response.cctv.CctvData

import com.google.gson.annotations.SerializedName

class Cctv {
    /**
     * Stays 0 when the JSON has no id key.
     */
    @SerializedName("id")
    private var cctvId: Long = 0

    @SerializedName("cctv_name")
    private var cctvName: String? = null

    @SerializedName("address")
    private var address: String? = null

    @SerializedName("city_name")
    private var cityName: String? = null

    @SerializedName("district_name")
    private var districtName: String? = null

    @SerializedName("subdistrict_name")
    private var subdistrictName: String? = null

    @SerializedName("longitude")
    private var longitude = 0.0

    @SerializedName("latitude")
    private var latitude = 0.0

    @SerializedName("rtsp")
    private var rtsp: String? = null

    @SerializedName("rtmp")
    private var rtmp: String? = null

    @SerializedName("hls")
    private var hls: String? = null

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("image1")
    private var image1: String? = null

    @SerializedName("image2")
    private var image2: String? = null

    /**
     * Stays false when the key is absent, so a missing flag reads as not a favorite.
     */
    @SerializedName("favorite")
    private var favourite = false

    @SerializedName("is_enabled")
    private var isEnabled = false

    @SerializedName("view_count")
    private var viewCount = 0

    @SerializedName("shareable_url")
    private var shareableUrl: String? = null

    /**
     * Kept as raw text and read only by transform, which reduces it to a boolean.
     */
    @SerializedName("access_status")
    private var accessStatus: String? = null

    companion object {
        /**
         * Copies fields into CctvData by position, so this argument order must match that
         * constructor. A null name becomes an empty string, while the other nullable strings pass
         * through as null. Access is true only when access_status is exactly "granted". A null
         * value, a missing key or any other text gives false.
         */
        fun transform(response: Cctv): CctvData {
            return CctvData(
                response.cctvId,
                response.cctvName ?: "",
                response.address,
                response.cityName,
                response.districtName,
                response.subdistrictName,
                response.longitude,
                response.latitude,
                response.rtsp,
                response.rtmp,
                response.hls,
                response.description,
                response.image1,
                response.image2,
                response.favourite,
                response.isEnabled,
                response.viewCount,
                response.shareableUrl,
                response.accessStatus == "granted"
            )
        }

        /**
         * Null input gives an empty list rather than null. Otherwise the output keeps the input's
         * order and length, with one CctvData per element.
         */
        fun transform(response: List<Cctv>?): List<CctvData> {
            val transformed = mutableListOf<CctvData>()
            if (response != null) {
                for (cctv in response) {
                    transformed.add(transform(cctv))
                }
            }
            return transformed
        }
    }
}
