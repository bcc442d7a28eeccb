/*
 * Form submission body with fourteen mutable fields that all default to null, so it can be built
 * empty and filled one field at a time; Gson writes each field under its snake_case key.
 */
package id.co.obtedex.model.request.moladin

import com.google.gson.annotations.SerializedName

/**
 * Coordinates, vehicle year, amount and tenor are typed as String, so nothing here checks them as
 * numbers and they are sent exactly as the text given.
 */
data class MoladinSubmitForm(
    @SerializedName("name") var name: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("longitude") var longitude: String? = null,
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("guarantee") var guarantee: String? = null,
    @SerializedName("bpkb_ownership") var bPKBOwnership: String? = null,
    @SerializedName("referral_code") var referralCode: String? = null,
    @SerializedName("vehicle_brand") var vehicleBrand: String? = null,
    @SerializedName("vehicle_type") var vehicleType: String? = null,
    @SerializedName("vehicle_year") var vehicleYear: String? = null,
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("tenor") var tenor: String? = null
)
