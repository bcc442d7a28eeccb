/*
 * Zero-argument callback that closes the video of the active entry found through host.b; a failed
 * cast or close call is logged under TagHolder.TAG instead of thrown.
 */
package ad.bridge

import app.callbacks3.LogUtil
import com.chartboost.sdk.impl.m3_2
import com.chartboost.sdk.impl.t0_2
import kotlin.jvm.internal.Lambda

class CloseVideoCommand(
    host: t0_2
) : Lambda<Unit>(0), () -> Unit {
    val host: t0_2

    init {
        this.host = host
    }

    override fun invoke() {
        val active = (this.host.b as m3_2).m
        // With no active entry the command does nothing.
        if (active != null) {
            try {
                (active.a.h as VideoProtocol).close()
            } catch (e: Exception) {
                LogUtil.logError("Invalid close video command: ", e, TagHolder.TAG)
            }
        }
    }
}
