/*
 * Turns a single redeemed-reward history response into a RewardHistoryDetailDomainModel by handing
 * its "data" object to HistoryRedeem.transform, the same per-entry conversion the history list
 * response uses.
 */
package id.co.lorronia.remote.response.reward

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.rewards.RewardHistoryDetailDomainModel
import com.google.gson.annotations.SerializedName

data class RewardHistoryDetailResponseDTO(
    @SerializedName("data") val data: HistoryRedeem
): BaseResponse() {
    companion object {
        fun transform(response: RewardHistoryDetailResponseDTO): RewardHistoryDetailDomainModel {
            return RewardHistoryDetailDomainModel(HistoryRedeem.transform(response.data))
        }
    }
}
