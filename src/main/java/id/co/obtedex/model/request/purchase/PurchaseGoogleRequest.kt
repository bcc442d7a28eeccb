package id.co.obtedex.model.request.purchase

import com.google.gson.Gson
import oh.c_2
import u70.a_2

data class PurchaseGoogleRequest(
    @c_2("order_id") var orderId: String? = null,
    @c_2("product_id") var productId: String? = null,
    @c_2("purchase_time") var purchaseTime: Long? = null,
    @c_2("purchase_state") var purchaseState: Int? = null,
    @c_2("purchase_token") var purchaseToken: String? = null,
    @c_2("quantity") var quantity: Int? = null,
    @c_2("auto_renewing") var autoRenewing: Boolean = false,
    @c_2("acknowledged") var acknowledged: Boolean = false,
    @c_2("plan_id") var planId: String? = null,
    @c_2("package_name") var packageName: String? = null,
    @c_2("account_id") var account_id: String? = null,
    @c_2("type") var type: String? = null
) {
    companion object {
        /**
         * Positional arguments fill fields in declaration order; the last string goes to planId,
         * since the named arguments sit in their own positions. packageName, account_id and type
         * stay null.
         */
        val dummy: PurchaseGoogleRequest = PurchaseGoogleRequest(
            "",
            "",
            1664248395230L,
            0,
            "dobblhpamlonmbfpmgnkalem",
            1,
            autoRenewing = false, acknowledged = false, "onemonthpremium"
        )

        /**
         * Declared inside the companion, so callers must import it through the companion.
         */
        fun PurchaseGoogleRequest.log() {
            a_2.b.a("WKWKWK DATA RESUBSCRIBE ${Gson().toJson(this)}")
        }
    }
}
