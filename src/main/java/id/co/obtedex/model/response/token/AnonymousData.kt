/*
 * Holds a nullable apiToken, which is null when built with no arguments.
 */
package id.co.obtedex.model.response.token

data class AnonymousData(

    var apiToken: String? = null
)
