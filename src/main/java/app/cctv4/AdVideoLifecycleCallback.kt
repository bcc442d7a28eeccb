/*
 * Reacts to video lifecycle events from an AdMob ad: a collapses the sticky ad container and c
 * schedules the activity's delayed ad runnable.
 */
package app.cctv4

import app.util6.gone
import com.google.android.gms.ads.VideoController
import id.co.cyvaren.presentation.cctvplayer.exoplayer.CctvExoPlayerActivity

class AdVideoLifecycleCallback(private val activity: CctvExoPlayerActivity) :
            VideoController.VideoLifecycleCallbacks() {
            override fun a() {
                CctvExoPlayerActivity.bindingFrom(activity).consAdMobSticky.gone()
            }

            override fun c() {
                // Runs delayedAdRunnable on mainHandler 5000 ms after c fires.
                activity.mainHandler.postDelayed(
                    activity.delayedAdRunnable,
                    5000
                )
            }
        }
