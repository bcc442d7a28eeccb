package activity.result.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * [ActivityResultContract] that starts the given intent as is and wraps the returned
 * result code and data in an [ActivityResult].
 */
class PassthroughIntentContract : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The caller's intent is launched unchanged and context is not used.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    /**
     * Nothing is parsed; the code and data go back for the caller to interpret.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
