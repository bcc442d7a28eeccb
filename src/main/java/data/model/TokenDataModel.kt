/*
 * Access token record with its type and an integer expiresIn value.
 */
package data.model

data class TokenDataModel(
    val accessToken: String,
    val tokenType: String,
    val expiresIn: Int
)
