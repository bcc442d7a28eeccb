/*
 * Zero-argument callback that pauses the active entry's video: it calls a() on the player
 * controller, then pause() on the video player when one is set.
 */
package ad.bridge

import app.callbacks3.LogUtil
import com.chartboost.sdk.impl.m3_2
import com.chartboost.sdk.impl.n2_2
import com.chartboost.sdk.impl.t0_2
import kotlin.jvm.internal.Lambda
import logging.Logger

class PauseVideoCommand(
    host: t0_2
) : Lambda<Unit>(0), () -> Unit {
    val host: t0_2

    init {
        this.host = host
    }

    override fun invoke() {
        val active = (this.host.b as m3_2).m
        if (active != null) {
            try {
                // A failure at any step, including a cast, is logged and ends the command, so if
                // a() throws then pause() is never reached.
                val videoProtocol = active.a.h as VideoProtocol
                Logger.debug("VideoProtocol", "pauseVideo()")
                (videoProtocol.playerController as n2_2).a()
                videoProtocol.videoPlayer?.pause()
            } catch (e: Exception) {
                LogUtil.logError("Invalid pause video command: ", e, TagHolder.TAG)
            }
        }
    }
}
