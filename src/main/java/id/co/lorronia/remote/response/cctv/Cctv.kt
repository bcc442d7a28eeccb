package id.co.lorronia.remote.response.cctv

import id.co.obtedex.model.response.cctv.CctvData

import oh.c_2

/**
 * Response shape for one camera. All fields are private, so transform is the only way to read
 * them.
 */
class Cctv {
    @c_2("id")
    private var cctvId: Long = 0

    @c_2("cctv_name")
    private var cctvName: String? = null

    @c_2("address")
    private var address: String? = null

    @c_2("city_name")
    private var cityName: String? = null

    @c_2("district_name")
    private var districtName: String? = null

    @c_2("subdistrict_name")
    private var subdistrictName: String? = null

    @c_2("longitude")
    private var longitude = 0.0

    @c_2("latitude")
    private var latitude = 0.0

    @c_2("rtsp")
    private var rtsp: String? = null

    @c_2("rtmp")
    private var rtmp: String? = null

    @c_2("hls")
    private var hls: String? = null

    @c_2("description")
    private var description: String? = null

    @c_2("image1")
    private var image1: String? = null

    @c_2("image2")
    private var image2: String? = null

    @c_2("favorite")
    private var favourite = false

    @c_2("is_enabled")
    private var isEnabled = false

    @c_2("view_count")
    private var viewCount = 0

    @c_2("shareable_url")
    private var shareableUrl: String? = null

    @c_2("access_status")
    private var accessStatus: String? = null

    companion object {
        /**
         * A missing cctv_name becomes an empty string, while other nullable fields stay null.
         * Access is true only when access_status is exactly "granted"; null or any other value,
         * including a different case, gives false.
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
         * A null list yields an empty list, never null, and keeps the response order.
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
