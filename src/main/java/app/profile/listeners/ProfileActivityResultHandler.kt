/*
 * Handles the result of an activity started from the profile screen. A successful result uploads
 * the returned image URI through the fragment, and result code 64 shows the error extra or a
 * fallback text; any other code is ignored.
 */
package app.profile.listeners

import android.app.Activity
import android.content.Intent
import id.co.cyvaren.presentation.profile.ProfileFragment

class ProfileActivityResultHandler(
    private val fragment: ProfileFragment
) : Function2<Int, Intent?, Unit> {
    override fun invoke(resultCode: Int, intent: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // A successful result with a null intent or no data URI does nothing.
                intent?.data?.let { data ->
                    fragment.uploadImage(data)
                }
            }
            // 64 signals a failed result carrying its message in "extra.error"
            64 -> {
                fragment
                    .showMessage(
                        intent?.getStringExtra("extra.error")
                            ?: "Unknown Error!"
                    )
            }
        }
    }
}
