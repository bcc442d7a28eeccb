/*
 * Ignores the phone number it receives and launches pickerLauncher with the stored msisdn, or an
 * empty string when it is null.
 */
package login.callbacks

import id.co.obtedex.model.error.PhoneNotVerified
import id.co.cyvaren.presentation.login.LoginActivity

class PhoneNotVerifiedHandler(
    private val activity: LoginActivity,
    private val phoneNotVerified: PhoneNotVerified
) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        activity.pickerLauncher.launch(phoneNotVerified.msisdn.orEmpty(), null)
    }
}
