/*
 * Represents a user account record whose fields Gson fills from JSON keys named in the
 * SerializedName annotations, such as "msisdn" into phone. Every constructor parameter has a
 * default, so missing keys keep "" (null for gender). A companion extension copies seven of these
 * fields into a UserInfo, serializes it with Gson and passes the JSON to toBase64.
 */
package id.co.obtedex.model.response.account

import com.google.gson.Gson
import encoding.toBase64
import com.google.gson.annotations.SerializedName
import app.profile.UserInfo

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, which
 * Gson can use when it creates an instance.
 */
data class User(
        @SerializedName("id") var id: String = "",
        @SerializedName("name") var name: String? = "",
        @SerializedName("email") var email: String? = "",
        @SerializedName("msisdn") var phone: String? = "",
        @SerializedName("date_of_birth")
        var dateOfBirth: String? = "",
        @SerializedName("gender") var gender: String? = null,
        @SerializedName("address")
        var address: String? = "",
        @SerializedName("province_id") var provinceId: String? = "",
        @SerializedName("province_name") var provinceName: String? = "",
        @SerializedName("city_id") var cityId: String? = "",
        @SerializedName("city_name") var cityName: String? = "",
        @SerializedName("district_id") var districtId: String? = "",
        @SerializedName("district_name") var districtName: String? = "",
        @SerializedName("subdistrict_id") var subdistrictId: String? = "",
        @SerializedName("subdistrict_name") var subdistrictName: String? = "",
        @SerializedName("postal_code") var postalCode: String? = "",
        @SerializedName("avatar_url") var avatarUrl: String? = "",
        @SerializedName("api_token") var apiToken: String = "",
        @SerializedName("registered") var registered: Boolean = false,
        @SerializedName("is_indonesian") var isIndonesian: Int = 0,
        @SerializedName("country_name") var countryName: String? = "",
        @SerializedName("type") var type: Int = 0,
        @SerializedName("service_instance_number") var serviceInstanceNumber: String? = "",
        @SerializedName("install_reference_id") var installRef: String? = "",
        @SerializedName("referral_code") var referralCode: String? = "",
        @SerializedName("celebrating") var celebrate: String? = "",
        @SerializedName("registered_at") var registeredAt: String? = "",
        @SerializedName("account_status") var accountStatus: String? = ""
) {
    // Callers reach the extension only with User.Companion in scope, for example by importing it.
    companion object {
        // Serializes the user's profile fields to JSON and encodes the result as Base64.
        fun User.toUserInfoBase64(): String {
            // Arguments are positional, so their order must match UserInfo's constructor. Nullable
            // fields fall back to "" and id is non-null, so UserInfo gets no nulls: a user with
            // gender null passes "".
            val data = UserInfo(
                gender ?: "",
                registeredAt ?: "",
                dateOfBirth ?: "",
                name ?: "",
                phone ?: "",
                id,
                email ?: ""
            )
            // A new Gson is built on each call.
            val json = Gson().toJson(data)
            return json.toBase64()
        }
    }
}
