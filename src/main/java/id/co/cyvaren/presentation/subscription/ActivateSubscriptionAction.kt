/*
 * Marks the activity's tag as the active plan selection, then saves an expiry one day ahead, that
 * tag and an active flag in the view model's preferences.
 */
package id.co.cyvaren.presentation.subscription

import app.error.ErrorFactory

class ActivateSubscriptionAction(private val activity: SubscriptionActivity) : () -> Unit {
    override fun invoke() {
        activity.updatePlanSelection(
            selectedTag = activity.tag,
            productDetail = null,
            actived = true
        )
        // One day from now
        val expiry = System.currentTimeMillis() + 86400000
        val viewModel = activity.viewModel
        val tag = activity.tag
        ErrorFactory.log("$expiry && $tag")
        viewModel.preferences.setSubscriptionExpiry(expiry)
        viewModel.preferences.setSubscriptionTag(tag)
        viewModel.preferences.setSubscriptionActive(true)
    }
}
