/*
 * Mutable profile-update body, filled by setting its properties after construction; Gson maps each
 * property to its snake_case key.
 */
package id.co.obtedex.model.request.profile

import com.google.gson.annotations.SerializedName

class UpdateProfileRequest {
    /**
     * Personal fields start null, so Gson's default settings leave any unset ones out of the JSON.
     */
    @SerializedName("name") var name: String? = null
    @SerializedName("msisdn") var msisdn: String? = null
    @SerializedName("email") var email: String? = null
    @SerializedName("date_of_birth") var dateOfBirth: String? = null
    @SerializedName("gender") var gender: String? = null
    @SerializedName("celebrating") var celebrate: String? = null
    @SerializedName("country_name") var countryName: String? = null

    /**
     * Address fields are always sent: the ids default to the string "0" and the names to empty
     * strings.
     */
    @SerializedName("address") var address: String = ""
    @SerializedName("province_id") var provinceId: String = "0"
    @SerializedName("province_name") var provinceName: String = ""
    @SerializedName("city_id") var cityId: String = "0"
    @SerializedName("city_name") var cityName: String = ""
    @SerializedName("district_id") var districtId: String = "0"
    @SerializedName("district_name") var districtName: String = ""
    @SerializedName("subdistrict_id") var subDistrictId: String = "0"
    @SerializedName("subdistrict_name") var subDistrictName: String = ""
    @SerializedName("postal_code") var postalCode: String = ""
    /**
     * Sent as an integer flag, 1 by default, not as a boolean.
     */
    @SerializedName("is_indonesian") var isIndonesian: Int = 1
}
