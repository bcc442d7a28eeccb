package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import id.co.cyvaren.presentation.splash.SplashScreenActivity

/**
 * Starts the splash flow once the logo animation has played to its end.
 */
class LogoAnimationListener(private val activity: SplashScreenActivity) : AnimatorListenerAdapter() {

    private var started = false

    override fun onAnimationEnd(animation: Animator) {
        if (started || activity.isFinishing) return
        started = true
        activity.checkPermissionsAndProceed()
    }
}
