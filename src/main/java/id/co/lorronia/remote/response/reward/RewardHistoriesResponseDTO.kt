/*
 * Turns a reward history list response, whose "data" array Gson binds to historyRedeems, into a
 * RewardHistoriesDomainModel by converting each entry with HistoryRedeem.transform.
 */
package id.co.lorronia.remote.response.reward

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.rewards.HistoryRedeemData
import id.co.obtedex.model.response.rewards.RewardHistoriesDomainModel
import com.google.gson.annotations.SerializedName

data class RewardHistoriesResponseDTO(
    @SerializedName("data") val historyRedeems: List<HistoryRedeem>
): BaseResponse() {
    companion object {
        fun transform(response: RewardHistoriesResponseDTO): RewardHistoriesDomainModel {
            val historyRedeems: MutableList<HistoryRedeemData> = arrayListOf()
            // Entries keep the response order, and an empty array gives a model with an empty
            // list.
            response.historyRedeems.forEach {
                historyRedeems.add(HistoryRedeem.transform(it))
            }
            return RewardHistoriesDomainModel(historyRedeems = historyRedeems)
        }
    }
}
