/*
 * Wraps one RefreshTokenData as data, which has no default and must be passed.
 */
package id.co.obtedex.model.response.token

data class RefreshTokenDomainModel (
    var data : RefreshTokenData
)
