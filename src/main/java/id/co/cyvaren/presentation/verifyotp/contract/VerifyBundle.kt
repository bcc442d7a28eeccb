/*
 * Parcelable bundle carrying the phone number, OTP type, request context and OTP data for
 * verification.
 */
package id.co.cyvaren.presentation.verifyotp.contract

import android.os.Parcelable
import id.co.obtedex.model.response.otp.OtpData
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyBundle(
    val msisdn: String?,
    val otpType: String? = null,
    val otpRequestContext: String,
    val otpData: OtpData
) : Parcelable
