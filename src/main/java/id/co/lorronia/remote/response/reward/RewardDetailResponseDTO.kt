/*
 * Wraps the single "data" object of a reward detail response and turns it into a
 * RewardDetailDomainModel by handing that object to RewardDetail.transform.
 */
package id.co.lorronia.remote.response.reward

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.rewards.RewardDetailDomainModel
import com.google.gson.annotations.SerializedName

data class RewardDetailResponseDTO(
    @SerializedName("data") val data: RewardDetail
): BaseResponse() {
    companion object {
        fun transform(response: RewardDetailResponseDTO): RewardDetailDomainModel {
            return RewardDetailDomainModel(RewardDetail.transform(response.data))
        }
    }
}
