package id.co.lorronia.remote.response.reward

import id.co.obtedex.model.response.rewards.PurchaseRewardDomainModel
import oh.c_2

data class PurchaseRewardResponseDTO(
    @c_2("data") val data: PurchaseReward
) {
    companion object {
        /**
         * Only the data payload is kept; the domain model wraps its converted form.
         */
        fun transform(response: PurchaseRewardResponseDTO) = PurchaseRewardDomainModel(
            PurchaseReward.transform(response.data)
        )
    }
}
