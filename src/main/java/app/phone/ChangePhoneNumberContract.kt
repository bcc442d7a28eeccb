/*
 * Launches ChangePhoneNumberActivity with the given number under the "msisdn" extra and reads that
 * same extra back; any result other than RESULT_OK, or a missing intent, yields null.
 */
package app.phone

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract as a_2
import id.co.cyvaren.presentation.changephone.ChangePhoneNumberActivity

class ChangePhoneNumberContract : a_2<String?, String?>() {
    override fun createIntent(context: Context, input: String?): Intent =
        Intent(context, ChangePhoneNumberActivity::class.java).apply { putExtra("msisdn", input) }
    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == RESULT_OK) intent?.getStringExtra("msisdn") else null
}
