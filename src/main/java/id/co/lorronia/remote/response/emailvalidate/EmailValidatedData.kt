/*
 * Data object of the email check response; a missing is_email_registered reads as false.
 */
package id.co.lorronia.remote.response.emailvalidate

import com.google.gson.annotations.SerializedName

data class EmailValidatedData(
    @SerializedName("is_email_registered")
    val isEmailRegistered: Boolean = false
)
