/*
 * Gson request body holding only the email, sent under the key email.
 */
package id.co.obtedex.model.request.password

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("email")
    val email: String
)
