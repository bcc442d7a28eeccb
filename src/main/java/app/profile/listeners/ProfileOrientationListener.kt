/*
 * Turns the device's orientation in degrees into one of four quarter-turn codes and stores the
 * latest code on the fragment's rotation property each time the sensor reports a change.
 */
package app.profile.listeners

import android.hardware.SensorManager
import android.view.OrientationEventListener
import androidx.fragment.app.FragmentActivity
import id.co.cyvaren.presentation.profile.ProfileFragment
import timber.log.Timber

class ProfileOrientationListener(
    private val fragment: ProfileFragment,
    activity: FragmentActivity
) : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
    override fun onOrientationChanged(i: Int) {
        // Example: 100 gives 3, 180 gives 2 and 270 gives 1. Readings from 0 to 44 and 315 to 359,
        // and ORIENTATION_UNKNOWN (-1) when the device lies flat, all fall through to 0.
        val rotation = when {
            i in 45..134 -> {
                Timber.d("rotation 45-134 $i")
                3
            }
            i in 135..224 -> {
                Timber.d("rotation 135-224 $i")
                2
            }
            i in 225..314 -> {
                Timber.d("rotation 225-314 $i")
                1
            }
            else -> 0
        }
        fragment.rotation = rotation
    }
}
