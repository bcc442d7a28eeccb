/*
 * Pairs a screen-capture result code with its Intent, which may be null.
 */
package capture.screen

import android.content.Intent

data class MediaProjectResult(
    val code: Int,
    val data: Intent?
)
