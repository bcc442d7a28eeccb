/*
 * Gson model of a user profile mapped from snake_case JSON keys; only id is declared non-null, and
 * every other field may be null.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("gender") val gender: String?,
    @SerializedName("registered_at") val registeredAt: String?,
    @SerializedName("birth_date") val birthDate: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("id") val id: String,
    @SerializedName("email") val email: String?
)
