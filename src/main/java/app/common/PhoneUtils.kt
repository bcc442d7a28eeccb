/*
 * Wraps libphonenumber to format a phone number in international style, check whether it is valid,
 * and extract its country calling code. formatPhoneNumber and isValidPhoneNumber both require a
 * non-empty region string and throw IllegalStateException otherwise. Parse failures never escape:
 * they become fixed fallback values.
 */
package app.common

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

object PhoneUtils {

    public fun formatPhoneNumber(phoneNumber: String, mCountryCode: String): String {
        // check raises IllegalStateException with this message when the region is empty, before
        // any parsing starts.
        check(!mCountryCode.isEmpty()) { "callback PhoneUtil.initialize(String countryCode) first" }

        val phoneUtil =  PhoneNumberUtil.getInstance()
        var number: PhoneNumber? = null
        var text: String

        try {
            number = phoneUtil.parse(phoneNumber, mCountryCode)
            text = phoneUtil.format(
                number,
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            )
        } catch (e: NumberParseException) {
            // On a parse failure the result is the literal four-letter text "null", not a Kotlin
            // null, so callers must compare against that string.
            text = "null"
        }

        return text
    }

    /**
     * The region passed to parse is empty, so only numbers written with a leading "+" and a
     * country code can parse. Anything else is logged and the result is "0".
     */
    fun getCountryCode(phoneNumber: String): String {
        val phoneUtil =  PhoneNumberUtil.getInstance()
        var number: PhoneNumber? = null
        var code: Int = 0

        try {
            number = phoneUtil.parse(phoneNumber, "")
            code = number.countryCode
        }
        catch (e: NumberParseException) {
            System.err.println("NumberParseException was thrown: $e")
        }

        return code.toString()
    }

    /**
     * Returns false both for numbers libphonenumber can't parse and for ones it parses but rejects
     * as invalid.
     */
    public fun isValidPhoneNumber(
        phoneNumber: String,
        mCountryCode: String
    ): Boolean {
        check(!mCountryCode.isEmpty()) { "callback PhoneUtil.initialize(String countryCode) first" }

        val phoneUtil =  PhoneNumberUtil.getInstance()
        return try {
            val phone = phoneUtil.parse(phoneNumber, mCountryCode)
            phoneUtil.isValidNumber(phone)
        } catch (e: NumberParseException) {
            false
        }
    }
}
