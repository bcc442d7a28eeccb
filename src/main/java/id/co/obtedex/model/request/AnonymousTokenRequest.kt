/*
 * Request body with a single client secret, which Gson writes under the key client_secret.
 */
package id.co.obtedex.model.request

import com.google.gson.annotations.SerializedName

data class AnonymousTokenRequest(
    @SerializedName("client_secret")
    var clientSecret: String
)
