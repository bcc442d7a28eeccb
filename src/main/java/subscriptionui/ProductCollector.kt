/*
 * Turns each emitted product value into the plan screen by showing the flipper's second child,
 * filling three plan cards with fixed text, and binding each card to its purchase action. It then
 * starts a premium check whose results go to a handler built on the activity's view model.
 */
package subscriptionui

import com.android.billingclient.api.d_2
import app.util6.visible
import app.callbacks2.CallbackDispatcher as SubscriptionResultHandler
import id.co.cyvaren.presentation.subscription.SubscriptionActivity
import kotlinx.coroutines.flow.FlowCollector
import app.error.ErrorFactory

class ProductCollector<T>(private val activity: SubscriptionActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This is an unchecked cast, so a value of another type throws ClassCastException before
        // any view changes.
        val productDetails = value as d_2
        activity.binding.viewFlipper.displayedChild = 1
        activity.binding.run {
            oneMonth.run {
                labelOne.text = String.format("1")
                labelFour.text = String.format("%s", "Month")
                labelThree.text = String.format("Rp. 20.000")
                activity.setClickAction(parentView, OneMonthPurchaseAction(activity,productDetails))
            }
            sixMonth.run {
                labelOne.text = String.format("6")
                labelFour.text = String.format("%s", "Months")
                labelThree.text = String.format("Rp. 109.000")
                activity.setClickAction(parentView, SixMonthPurchaseAction(activity,productDetails))
            }
            twelveMonth.run {
                labelOne.text = String.format("12")
                labelFour.text = String.format("%s", "Months")
                labelThree.text = String.format("Rp. 149.000")
                // Only the twelve-month card reveals its offer label, and nothing here hides it
                // again.
                tvOffer.visible()
                activity.setClickAction(parentView, TwelveMonthPurchaseAction(activity,productDetails))
            }
        }
        val vm = activity.viewModel
        // Errors go to RxJava's missing-error consumer and completion does nothing; each emission
        // starts another check.
        ErrorFactory.wrap(vm.purchaseRepository.api.checkPremium(""))
                .subscribe(SubscriptionResultHandler(vm), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
    }
}
