/*
 * A no-argument callback that opens SubscriptionActivity from the GardeVoActivity it holds when
 * invoked.
 */
package id.co.cyvaren.presentation.gardevo

import id.co.cyvaren.presentation.subscription.SubscriptionActivity

class OpenSubscriptionAction (private val activity: GardeVoActivity): kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
            activity.openScreen(SubscriptionActivity::class.java)
    }
}
