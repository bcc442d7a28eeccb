/*
 * Holds a refreshed apiToken, which is required and non-null, unlike AnonymousData's token.
 */
package id.co.obtedex.model.response.token

data class RefreshTokenData(
    var apiToken: String
)
