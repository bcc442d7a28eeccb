/*
 * Gson parses an account-status reply into Data and its nested Subscription, and transform
 * flattens that tree into a UserIsPremiumDomainModel. The premium flag comes from account_status,
 * the tag from the subscription's plan_id, and the remaining subscription fields are copied into
 * the domain Subscription.
 */
package id.co.lorronia.remote.response.premium

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.premium.UserIsPremiumDomainModel
import com.google.gson.annotations.SerializedName

data class UserIsPremiumDTO(
    @SerializedName("data")
    val data: Data
) : BaseResponse() {
    class Data(
        @SerializedName("account_status")
        var accountStatus: String? = null,
        @SerializedName("subscription")
        var subscription: Subscription? = null
    ) {
        class Subscription(
            @SerializedName("plan_id")
            var planId: String? = null,
            @SerializedName("id")
            var id: String? = null,
            @SerializedName("store")
            var store: String? = null,
            @SerializedName("product_id")
            var productId: String? = null,
            @SerializedName("transaction_id")
            var transactionId: String? = null,
            @SerializedName("status")
            var status: String? = null,
            @SerializedName("expires_date")
            var expiresDate: String? = null
        )
    }

    companion object {
        /**
         * isPremium is an exact, case-sensitive match: account_status "premium" gives true, while
         * "Premium", "free" or a missing value give false. plan_id goes to tag and is not copied
         * into the domain Subscription.
         */
        fun transform(response: UserIsPremiumDTO) = UserIsPremiumDomainModel(
            isPremium = response.data.accountStatus == "premium",
            tag = response.data.subscription?.planId,
            subscription = if (response.data.subscription != null) {
                UserIsPremiumDomainModel.Subscription(
                    id = response.data.subscription?.id,
                    store = response.data.subscription?.store,
                    productId = response.data.subscription?.productId,
                    transactionId = response.data.subscription?.transactionId,
                    status = response.data.subscription?.status,
                    expiresDate = response.data.subscription?.expiresDate
                )
            } else {
                null
            }
        )
    }
}
