package listeners

import android.app.Activity
import android.content.Intent
import id.co.cyvaren.presentation.subscription.SubscriptionActivity

/** Subscribe choice of the premium prompt: opens the subscription screen. */
class PremiumAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, SubscriptionActivity::class.java))
    }
}
