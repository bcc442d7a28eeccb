package capture.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager

class ScreenCaptureContract : i.a_2<MediaProjectionManager, MediaProjectResult>() {
    override fun a(context: Context, input: MediaProjectionManager): Intent {
        return input.createScreenCaptureIntent()
    }

    /**
     * Any result other than RESULT_OK discards the returned Intent, so callers must check code
     * before using data.
     */
    override fun c(resultCode: Int, intent: Intent?): MediaProjectResult {
        if (resultCode == Activity.RESULT_OK) {
            return MediaProjectResult(resultCode, intent)
        } else {
            return MediaProjectResult(resultCode, null)
        }
    }
}
