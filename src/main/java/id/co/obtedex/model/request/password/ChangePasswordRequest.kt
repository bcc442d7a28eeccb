/*
 * Gson request body with the new and old passwords, both required, with no defaults.
 */
package id.co.obtedex.model.request.password

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("new_password") var newPassword: String,
    @SerializedName("old_password") var oldPassword: String
)
