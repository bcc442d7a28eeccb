/*
 * Invokable action that opens SubscriptionActivity through the player activity's openActivity
 * helper, for use wherever a no-argument callback is expected.
 */
package app.cctv4

import id.co.cyvaren.presentation.cctvplayer.exoplayer.CctvExoPlayerActivity
import id.co.cyvaren.presentation.subscription.SubscriptionActivity

class OpenSubscriptionAction(private val activity: CctvExoPlayerActivity) :
            () -> Unit {
            override fun invoke() {
                activity.openActivity(SubscriptionActivity::class.java)
            }
        }
