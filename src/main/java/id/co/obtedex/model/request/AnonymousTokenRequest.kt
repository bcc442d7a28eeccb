package id.co.obtedex.model.request

import oh.c_2

/**
 * clientSecret is non-null with no default, so every instance needs a value when it is built.
 */
data class AnonymousTokenRequest(
    @c_2("client_secret")
    var clientSecret: String
)
