/*
 * Holds the parsed "data" object of a reward purchase response and converts it into
 * PurchaseRewardDomainModel through PurchaseReward.transform.
 */
package id.co.lorronia.remote.response.reward

import id.co.obtedex.model.response.rewards.PurchaseRewardDomainModel
import com.google.gson.annotations.SerializedName

data class PurchaseRewardResponseDTO(
    @SerializedName("data") val data: PurchaseReward
) {
    companion object {
        fun transform(response: PurchaseRewardResponseDTO) = PurchaseRewardDomainModel(
            PurchaseReward.transform(response.data)
        )
    }
}
