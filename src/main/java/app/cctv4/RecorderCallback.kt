/*
 * Receives screen recorder outcomes for the CCTV player and updates the activity's UI and saved
 * media. Every callback wraps its work in try/catch and only prints the stack trace, so a failure
 * never reaches the recorder. On success it resets the recording UI, then either clears the
 * pending flag on the native MediaStore entry or calls scheduleRetry, and finally shows a toast
 * naming the camera.
 */
package app.cctv4

import android.os.Build
import android.provider.MediaStore
import id.co.cyvaren.presentation.cctvplayer.exoplayer.CctvExoPlayerActivity
import recorder.RecorderListener

class RecorderCallback(private val activity: CctvExoPlayerActivity) : RecorderListener {
            override fun stopRecordingUi() {
                try {
                    activity.refreshRecordingUi()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * code and message are ignored, and any error just resets the recording UI.
             */
            override fun onRecordingError(code: Int, message: String?) {
                try {
                    CctvExoPlayerActivity.resetRecordingUi(activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRecordingSuccess() {
                try {
                    CctvExoPlayerActivity.resetRecordingUi(activity)
                    // screenRecorder, and mediaUri on the native Android Q or later path, must be
                    // non-null here; otherwise !! throws, the exception is caught and the toast is
                    // skipped.
                    if (activity.screenRecorder!!.shouldUseNative) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Clear the pending flag so the saved video becomes visible
                            activity.contentValues?.clear()
                            activity.contentValues?.put(MediaStore.Video.Media.IS_PENDING, 0)
                            activity.contentResolver.update(
                                activity.mediaUri!!,
                                activity.contentValues,
                                null,
                                null
                            )
                        } else {
                            CctvExoPlayerActivity.scheduleRetry(activity)
                        }
                    } else {
                        CctvExoPlayerActivity.scheduleRetry(activity)
                    }
                    activity.showToastWithDefaults("Success Recorder CCTV ${activity.cctvData?.cctvName}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
