/*
 * Shows a subscription screen with three plan cards, starts a store purchase for the chosen plan
 * and reports a completed purchase to the server. The billing view model supplies connection
 * state, product details and a flow of purchase lists, while the screen view model supplies
 * premium state and the result of the server call. Three values are shared across the methods: the
 * selected tag, the loaded productDetails and the awaitingPurchase flag. The buy button sets the
 * flag and opens the store flow, and PurchaseCollector clears it when it forwards the matching
 * purchase, whose success then returns as PurchaseSuccessState and opens the confirmation dialog.
 */
package id.co.cyvaren.presentation.subscription

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import billing.SubscriptionBillingClient as BillingManager
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import app.util6.gone
import app.util6.invisible
import app.util6.loadResource
import extensions.observe as weakRef
import id.co.obtedex.model.request.purchase.PurchaseGoogleRequest
import id.co.cyvaren.R
import id.co.cyvaren.billing.BillingViewModel
import id.co.cyvaren.databinding.ActivitySubscriptionBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import subscriptionui.showProduct
import app.rx.applySchedulers
import extensions.getColorCompat
import extensions.getDrawableCompat
import app.listeners.BaseViewModel.ViewState

@AndroidEntryPoint
class SubscriptionActivity : Hilt_SubscriptionActivity<SubscriptionVM, ActivitySubscriptionBinding>(
    ActivitySubscriptionBinding::inflate
) {

    val billingViewModel by viewModels<BillingViewModel>()
    override val viewModel by viewModels<SubscriptionVM>()
    private val database: FirebaseDatabase = Firebase.database


    /**
     * Assigned either when the store returns details after connecting or by updatePlanSelection
     * with a non-null detail; the buy click reads it and passes it to launchBillingFlow.
     */
    lateinit var productDetails: ProductDetails
    /**
     * Selected plan tag: compared exactly in updatePlanSelection, lowercased in launchBillingFlow
     * and sent as-is in the server request.
     */
    lateinit var tag: String

    // Set when the user starts a purchase; the next matching purchase is sent to the server
    var awaitingPurchase = false

    override fun initViews() {
        // Starts empty so the buy click is ignored until a tag is restored from premium state or
        // stored by updatePlanSelection.
        tag = ""
        binding.toolbar.setTitle("Brightleaf Premium")
        updateToolbarWithDefaults(binding.toolbar.toolbar, "", true)
    }

    override fun observeData() {
        // Product details are queried each time the connection value turns true; a null result
        // leaves any earlier productDetails in place.
        weakRef(billingViewModel.connected) {
            if (it) lifecycleScope.launch {
                billingViewModel.queryProductDetails()?.let { details -> productDetails = details }
            }
        }

        weakRef(viewModel.state) { state ->
            when (state) {
                is SubscriptionVM.SubscriptionState.PremiumState -> {
                    // A premium state with a null tag changes nothing; a non-premium state reaches
                    // the else branch of updatePlanSelection, which hides all three plan cards.
                    if (state.data.isPremium) {
                        val tagPremium = state.data.tag
                        if (tagPremium != null) {
                            tag = tagPremium
                            updatePlanSelection(tagPremium, null, true)
                        }
                    } else updatePlanSelection(null, null, false)
                }


                is SubscriptionVM.SubscriptionState.PurchaseSuccessState -> {
                    if (state.success) {
                        val action = ActivateSubscriptionAction(this)

                        // The dialog cannot be dismissed by back or by touching outside, so the OK
                        // button is the only way out; it dismisses first and then invokes the
                        // action.
                        val builder = AlertDialog.Builder(this)
                        val view = layoutInflater.inflate(R.layout.alert_dialog_payment_success, null)
                        builder.setView(view)
                        val dialog = builder.create().apply {
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                        }
                        view.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
                            dialog.dismiss()
                            action.invoke()
                        }
                        // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                        // background shows.
                        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                        dialog.show()

                    }
                }

                else -> {}
            }
        }

        // The plan cards are filled once the store lists the product.
        lifecycleScope.launch { showProduct(this@SubscriptionActivity) }

        database.getReference("purchase")
        lifecycleScope.launch {
            // Collected in lifecycleScope, so collection ends with the activity's lifecycle; every
            // emitted list is handed to PurchaseCollector.
            billingViewModel.purchases.collect(
                PurchaseCollector()
            )
        }
    }

    override fun setupListeners() {
        binding.btnBuySubscription.setClickAction {
            // An empty tag means no plan is selected, so the click does nothing and
            // awaitingPurchase stays false.
            if (tag.isNotEmpty()) {
                // Set before the store flow opens so that the purchase list emitted afterwards is
                // accepted by PurchaseCollector.
                awaitingPurchase = true
                billingViewModel.launchBillingFlow(this@SubscriptionActivity, productDetails, tag)
            }
        }
    }

    private fun BillingViewModel.launchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
        tag: String
    ) {
        // Offers are matched on their first offer tag only, against the lowercased plan tag; for
        // example a tag of "SixMonthPremium" matches an offer whose first tag is
        // "sixmonthpremium".
        val lowerTag = tag.lowercase()
        val offerToken = productDetails.subscriptionOfferDetails
            ?.firstOrNull { it.offerTags[0] == lowerTag }
            ?.offerToken

        // With no matching offer, or no offers at all, the builder stays null and no flow is
        // launched, without any message to the user.
        val billingFlowParamsBuilder = if (offerToken != null) {
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productDetailsParams))
        } else null

        // PurchaseCollector later compares purchase.a()?.b with this same user id before it sends
        // anything to the server.
        val user = userRepository.getUser()
        if (user != null && billingFlowParamsBuilder != null) {
            billingFlowParamsBuilder.setObfuscatedAccountId(user.id)
        }

        if (billingFlowParamsBuilder != null) {
            val params = billingFlowParamsBuilder.build()
            // A client that is not ready is only logged; the launch call still goes ahead.
            if (!billingManager.billingClient.isReady) {
                BillingManager.log("launchBillingFlow: BillingClient is not ready")
            }
            billingManager.billingClient.launchBillingFlow(activity, params)
        }
    }

    /**
     * Disables all three cards at once; updatePlanSelection calls it when the selected plan is
     * already active so no other plan can be picked.
     */
    fun disablePlanViews() = with(binding) {
        btnOne.parentView.isEnabled = false
        btnTwo.parentView.isEnabled = false
        btnThree.parentView.isEnabled = false
    }

    /**
     * Receives every purchase list from the billing view model but acts only on its last entry,
     * and at most once per buy click.
     */
    private inner class PurchaseCollector : FlowCollector<List<Purchase>> {
        override suspend fun emit(value: List<Purchase>) {
            // An empty list is skipped, and earlier entries in a non-empty list are never
            // examined.
            value.takeIf { it.isNotEmpty() }?.last()?.let { purchase ->
                val isPurchase =
                    awaitingPurchase && (purchase.a()?.b == viewModel.userRepository.getUser()?.id)
                if (isPurchase) {
                    // Cleared before the request starts so a repeated emission of the same list
                    // cannot send a second request.
                    awaitingPurchase = false
                    val vm = viewModel
                    // Most fields are read from the purchase; the product id is a fixed string,
                    // quantity is read with 1 as its fallback and the tag is the screen's
                    // currently selected one.
                    val request = PurchaseGoogleRequest(
                        purchase.b(),
                        "up_cyvaren_premium_sub",
                        purchase.c.optLong("purchaseTime"),
                        purchase.c(),
                        purchase.d(),
                        purchase.c.optInt("quantity", 1),
                        purchase.f(),
                        purchase.e(),
                        tag,
                        purchase.c.optString("packageName"),
                        purchase.a()?.b,
                    )
                    // The screen switches to Loading before the request starts. On success,
                    // postValue publishes the result from whatever thread the callback runs on. On
                    // error, the trace is printed and the loading is hidden.
                    vm.postState(ViewState.Loading)
                    // Keeping the subscription in the view model's disposables gives ownership of
                    // the running request to the view model instead of this collector.
                    vm.disposables.add(
                        applySchedulers(vm.purchaseRepository.api.purchaseGoogle(request))
                            .subscribe(
                                {
                                    vm.state.postValue(
                                        SubscriptionVM.SubscriptionState.PurchaseSuccessState(true)
                                    )
                                },
                                { it.printStackTrace(); vm.postState(ViewState.HideLoading) }
                            )
                    )
                }
            }
        }

    }

    /**
     * The card matching the tag turns purple with white text and a selected icon, while the other
     * two turn white with black text. Tags are compared exactly, so null, an unknown value or a
     * tag in different case falls to the else branch and hides every card. For example,
     * PremiumState with tag "sixmonthpremium" and actived true highlights btnTwo, disables all
     * three cards and makes the buy button invisible.
     */
    fun updatePlanSelection(selectedTag: String?, productDetail: ProductDetails?, actived: Boolean) {
        val isHasActive = actived
        when (selectedTag) {
            "onemonthpremium" -> {
                with(binding.btnOne) {
                    rdSelected.loadResource(R.drawable.ic_selected_subs)
                    parentView.setBackgroundColor(getColorCompat(R.color.base_purple))
                    mTextId.setTextColor(getColorCompat(R.color.white))
                    tvValidity.setTextColor(getColorCompat(R.color.white))

                    // For an active plan the offer label is hidden and every card disabled, so the
                    // current plan cannot be chosen again.
                    if (isHasActive) {
                        tvOffer.setTextColor(getColorCompat(R.color.white))
                        tvOffer.text = String.format("%s", "ACTIVE")
                        tvOffer.gone()
                        disablePlanViews()
                    }
                }
                with(binding.btnTwo) {
                    rdSelected.loadResource(R.drawable.ic_unselected_subs)
                    parentView.setBackgroundColor(getColorCompat(R.color.white))
                    mTextId.setTextColor(getColorCompat(R.color.black))
                    tvValidity.setTextColor(getColorCompat(R.color.black))
                }

                with(binding.btnThree) {
                    // The third card's offer label is hidden in every known-tag branch and
                    // recoloured tangerine whenever that card is not the selected one.
                    tvOffer.gone()
                    tvOffer.setTextColor(getColorCompat(R.color.tangerine))
                    rdSelected.loadResource(R.drawable.ic_unselected_subs)
                    parentView.setBackgroundColor(getColorCompat(R.color.white))
                    mTextId.setTextColor(getColorCompat(R.color.black))
                    tvValidity.setTextColor(getColorCompat(R.color.black))
                }

                // Each known tag gives the buy button the same purple background, whether or not
                // the plan is active.
                binding.btnBuySubscription.background = getDrawableCompat(R.drawable.bg_new_rounded_purple_32)

            }
            "sixmonthpremium" -> {
                with(binding.btnTwo) {
                    rdSelected.loadResource(R.drawable.ic_selected_subs)
                    parentView.setBackgroundColor(getColorCompat(R.color.base_purple))
                    mTextId.setTextColor(getColorCompat(R.color.white))
                    tvValidity.setTextColor(getColorCompat(R.color.white))

                    if (isHasActive) {
                        tvOffer.setTextColor(getColorCompat(R.color.white))
                        tvOffer.text = String.format("%s", "ACTIVE")
                        tvOffer.gone()
                        disablePlanViews()
                    }
                }

                with(binding.btnOne) {
                    rdSelected.loadResource(R.drawable.ic_unselected_subs)
                    parentView.setBackgroundColor(getColorCompat(R.color.white))
                    mTextId.setTextColor(getColorCompat(R.color.black))
                    tvValidity.setTextColor(getColorCompat(R.color.black))
                }
                with(binding.btnThree) {
                    tvOffer.gone()
                    tvOffer.setTextColor(getColorCompat(R.color.tangerine))
                    rdSelected.loadResource(R.drawable.ic_unselected_subs)
                    parentView.setBackgroundColor(getColorCompat(R.color.white))
                    mTextId.setTextColor(getColorCompat(R.color.black))
                    tvValidity.setTextColor(getColorCompat(R.color.black))
                }

                binding.btnBuySubscription.background = getDrawableCompat(R.drawable.bg_new_rounded_purple_32)

            }
            "twelvemonthspremium" -> {
                with(binding.btnThree) {
                    tvOffer.gone()
                    tvOffer.setTextColor(getColorCompat(R.color.white))
                    rdSelected.loadResource(R.drawable.ic_selected_subs)
                    parentView.setBackgroundColor(getColorCompat(R.color.base_purple))
                    mTextId.setTextColor(getColorCompat(R.color.white))
                    tvValidity.setTextColor(getColorCompat(R.color.white))
                    if (isHasActive) {
                        tvOffer.text = String.format("%s", "ACTIVE")
                        tvOffer.gone()
                        disablePlanViews()
                    }
                }
                with(binding.btnTwo) {
                    rdSelected.loadResource(R.drawable.ic_unselected_subs)
                    parentView.setBackgroundColor(getColorCompat(R.color.white))
                    mTextId.setTextColor(getColorCompat(R.color.black))
                    tvValidity.setTextColor(getColorCompat(R.color.black))
                }

                with(binding.btnOne) {
                    rdSelected.loadResource(R.drawable.ic_unselected_subs)
                    parentView.setBackgroundColor(getColorCompat(R.color.white))
                    mTextId.setTextColor(getColorCompat(R.color.black))
                    tvValidity.setTextColor(getColorCompat(R.color.black))
                }

                binding.btnBuySubscription.background = getDrawableCompat(R.drawable.bg_new_rounded_purple_32)
            }
            else -> {
                // Null or unknown tag: each card is reset to the unselected look and then removed
                // from the layout with gone().
                with(binding.btnOne) {
                    rdSelected.loadResource(R.drawable.ic_unselected_subs)
                    parentView.setBackgroundColor(getColorCompat(R.color.white))
                    mTextId.setTextColor(getColorCompat(R.color.black))
                    tvValidity.setTextColor(getColorCompat(R.color.black))
                    parentView.gone()
                }
                with(binding.btnTwo) {
                    rdSelected.loadResource(R.drawable.ic_unselected_subs)
                    parentView.setBackgroundColor(getColorCompat(R.color.white))
                    mTextId.setTextColor(getColorCompat(R.color.black))
                    tvValidity.setTextColor(getColorCompat(R.color.black))
                    parentView.gone()
                }

                with(binding.btnThree) {
                    rdSelected.loadResource(R.drawable.ic_unselected_subs)
                    parentView.setBackgroundColor(getColorCompat(R.color.white))
                    mTextId.setTextColor(getColorCompat(R.color.black))
                    tvValidity.setTextColor(getColorCompat(R.color.black))
                    parentView.gone()
                }

            }
        }

        // invisible() keeps the button's space in the layout; with actived false the button's
        // visibility is left unchanged.
        if (isHasActive) binding.btnBuySubscription.invisible()

        // Tag and details are stored only when both are given; the premium observer passes null
        // details, so this call stores nothing for it and the observer sets the tag itself
        // beforehand.
        if (selectedTag != null && productDetail != null) {
            tag = selectedTag
            productDetails = productDetail
        }
    }
}
