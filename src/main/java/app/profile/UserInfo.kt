package app.profile

import oh.c_2

/**
 * Only id is non-null. Every other field may be missing.
 */
data class UserInfo(
    @c_2("gender") val gender: String?,
    @c_2("registered_at") val registeredAt: String?,
    @c_2("birth_date") val birthDate: String?,
    @c_2("name") val name: String?,
    @c_2("phone_number") val phoneNumber: String?,
    @c_2("id") val id: String,
    @c_2("email") val email: String?
)
