/*
 * Launches the system screen-capture consent screen for a MediaProjectionManager and turns the
 * reply into a MediaProjectResult.
 */
package capture.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import androidx.activity.result.contract.ActivityResultContract

class ScreenCaptureContract : ActivityResultContract<MediaProjectionManager, MediaProjectResult>() {
    override fun createIntent(context: Context, input: MediaProjectionManager): Intent {
        return input.createScreenCaptureIntent()
    }

    /**
     * Only RESULT_OK keeps the Intent; a cancel or any other code keeps the code but gives null
     * data.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): MediaProjectResult {
        if (resultCode == Activity.RESULT_OK) {
            return MediaProjectResult(resultCode, intent)
        } else {
            return MediaProjectResult(resultCode, null)
        }
    }
}
