/*
 * Carries a purchase record as a Gson request body whose JSON keys are set by SerializedName,
 * along with a prebuilt instance and a debug helper that logs the serialized form.
 */
package id.co.obtedex.model.request.purchase

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import timber.log.Timber

/**
 * All fields except the two booleans are nullable and default to null. The booleans default to
 * false.
 */
data class PurchaseGoogleRequest(
    @SerializedName("order_id") var orderId: String? = null,
    @SerializedName("product_id") var productId: String? = null,
    @SerializedName("purchase_time") var purchaseTime: Long? = null,
    @SerializedName("purchase_state") var purchaseState: Int? = null,
    @SerializedName("purchase_token") var purchaseToken: String? = null,
    @SerializedName("quantity") var quantity: Int? = null,
    @SerializedName("auto_renewing") var autoRenewing: Boolean = false,
    @SerializedName("acknowledged") var acknowledged: Boolean = false,
    @SerializedName("plan_id") var planId: String? = null,
    @SerializedName("package_name") var packageName: String? = null,
    @SerializedName("account_id") var account_id: String? = null,
    @SerializedName("type") var type: String? = null
) {
    companion object {
        /**
         * Positional order puts empty strings in orderId and productId, 0 in purchaseState and 1
         * in quantity. The trailing positional argument lands in planId, and packageName,
         * account_id and type stay null.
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
         * This is an extension declared inside the companion, so log() can be called only where
         * the companion's members are in scope.
         */
        fun PurchaseGoogleRequest.log() {
            // By default Gson omits null fields, so only the set fields and both booleans appear
            // in the log.
            Timber.d("WKWKWK DATA RESUBSCRIBE ${Gson().toJson(this)}")
        }
    }
}
