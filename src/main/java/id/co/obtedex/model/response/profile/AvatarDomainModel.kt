/*
 * Carries only the URL string for a user's avatar image.
 */
package id.co.obtedex.model.response.profile

data class AvatarDomainModel(
    val avatarUrl: String
)
