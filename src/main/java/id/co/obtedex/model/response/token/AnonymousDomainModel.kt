/*
 * Wraps one AnonymousData under anonymousToken, which cannot be null or omitted.
 */
package id.co.obtedex.model.response.token

data class AnonymousDomainModel (
    var anonymousToken : AnonymousData
)
