package id.co.obtedex.model.response.account

import com.google.gson.Gson
import encoding.toBase64
import oh.c_2
import app.profile.UserInfo

/**
 * Every parameter has a default, so a User can be built with no arguments; gender alone defaults
 * to null rather than "".
 */
data class User(
        @c_2("id") var id: String = "",
        @c_2("name") var name: String? = "",
        @c_2("email") var email: String? = "",
        @c_2("msisdn") var phone: String? = "",
        @c_2("date_of_birth")
        var dateOfBirth: String? = "",
        @c_2("gender") var gender: String? = null,
        @c_2("address")
        var address: String? = "",
        @c_2("province_id") var provinceId: String? = "",
        @c_2("province_name") var provinceName: String? = "",
        @c_2("city_id") var cityId: String? = "",
        @c_2("city_name") var cityName: String? = "",
        @c_2("district_id") var districtId: String? = "",
        @c_2("district_name") var districtName: String? = "",
        @c_2("subdistrict_id") var subdistrictId: String? = "",
        @c_2("subdistrict_name") var subdistrictName: String? = "",
        @c_2("postal_code") var postalCode: String? = "",
        @c_2("avatar_url") var avatarUrl: String? = "",
        @c_2("api_token") var apiToken: String = "",
        @c_2("registered") var registered: Boolean = false,
        @c_2("is_indonesian") var isIndonesian: Int = 0,
        @c_2("country_name") var countryName: String? = "",
        @c_2("type") var type: Int = 0,
        @c_2("service_instance_number") var serviceInstanceNumber: String? = "",
        @c_2("install_reference_id") var installRef: String? = "",
        @c_2("referral_code") var referralCode: String? = "",
        @c_2("celebrating") var celebrate: String? = "",
        @c_2("registered_at") var registeredAt: String? = "",
        @c_2("account_status") var accountStatus: String? = ""
) {
    // Being an extension declared in the companion, callers outside User reach it through the
    // companion scope or an import of User.Companion.toUserInfoBase64.
    companion object {
        // Serializes the user's profile fields to JSON and encodes the result as Base64.
        fun User.toUserInfoBase64(): String {
            // All arguments are Strings passed by position, so their order must match UserInfo's
            // parameters; a swap compiles but mixes up fields. Nulls become "" so each field is
            // written as a string.
            val data = UserInfo(
                gender ?: "",
                registeredAt ?: "",
                dateOfBirth ?: "",
                name ?: "",
                phone ?: "",
                id,
                email ?: ""
            )
            val json = Gson().toJson(data)
            return json.toBase64()
        }
    }
}
