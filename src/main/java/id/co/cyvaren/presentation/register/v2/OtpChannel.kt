/*
 * Defines the two channels an OTP code can be requested over.
 */
package id.co.cyvaren.presentation.register.v2

enum class OtpChannel {
    SMS,
    WA
}
