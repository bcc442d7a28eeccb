package request

/**
 * The signed-in user as the promotion server knows it; uid is sent as user_id.
 */
data class UserIdentity(
    val dateOfBirth: String? = null,
    val gender: String? = null,
    val headOfFamily: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val uid: String,
    val email: String? = null
) {
    val id: String get() = uid
}
