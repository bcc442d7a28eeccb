/*
 * Holds the registration payload for Gson, with each property mapped to a snake_case JSON key by
 * its SerializedName annotation. The properties are mutable, so callers fill them in one by one
 * after building the object.
 */
package id.co.obtedex.model.request.register

import com.google.gson.annotations.SerializedName

class RegisterRequest {
    /**
     * Address, name, postal code and every city, district, subdistrict and province field default
     * to an empty string, so they hold a value even when never set; most other text fields default
     * to null.
     */
    @SerializedName("address")
    var address: String? = ""

    @SerializedName("bssid")
    var bssid: String? = null

    @SerializedName("city_id")
    var cityId: String? = ""

    @SerializedName("city_name")
    var cityName: String? = ""

    @SerializedName("country_name")
    var countryName: String? = null

    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null

    /**
     * This property is non-nullable and has a fixed default, so this key always carries a string
     * value.
     */
    @SerializedName("device_type")
    var deviceType: String = "1"

    @SerializedName("district_id")
    var districtId: String? = ""

    @SerializedName("district_name")
    var districtName: String? = ""

    @SerializedName("email")
    var email: String? = null

    @SerializedName("gender")
    var gender: String? = null

    /**
     * It is kept as an Int flag rather than a Boolean, so it serializes as a number.
     */
    @SerializedName("is_indonesian")
    var isIndonesian = 0

    /**
     * Latitude and longitude default to 0.0, so an unset location still yields numeric
     * coordinates.
     */
    @SerializedName("latitude")
    var latitude = 0.0

    @SerializedName("longitude")
    var longitude = 0.0

    @SerializedName("msisdn")
    var msisdn: String? = null

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("password")
    var password: String? = null

    @SerializedName("postal_code")
    var postalCode: String? = ""

    @SerializedName("provider_id")
    var providerId: String? = null

    @SerializedName("province_id")
    var provinceId: String? = ""

    @SerializedName("province_name")
    var provinceName: String? = ""

    @SerializedName("referral_code")
    var referralCode: String? = null

    @SerializedName("subdistrict_id")
    var subdistrictId: String? = ""

    @SerializedName("subdistrict_name")
    var subdistrictName: String? = ""

    @SerializedName("verification_type")
    var verificationType = 0
}
