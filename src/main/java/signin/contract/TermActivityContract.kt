/*
 * Launches TermActivity with the input string under the "social" extra. It hands back only the raw
 * result code and discards any intent the activity returns.
 */
package signin.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import id.co.cyvaren.presentation.term.TermActivity

class TermActivityContract : ActivityResultContract<String, Int>() {
    override fun createIntent(context: Context, input: String): Intent {
        val social = input
        return Intent(context, TermActivity::class.java).apply {
            putExtra("social", social)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }
}
