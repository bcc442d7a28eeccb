/*
 * Converts a response whose "data" object is a PointBalance into a PointBalanceDomainModel,
 * handing the inner conversion to PointBalance.transform.
 */
package id.co.lorronia.remote.response.reward

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.rewards.PointBalanceDomainModel
import com.google.gson.annotations.SerializedName

data class PointBalanceResponseDTO(

    @SerializedName("data")
    val pointBalance: PointBalance,

    ) : BaseResponse() {
    companion object {

        fun transform(response: PointBalanceResponseDTO) = PointBalanceDomainModel(
            PointBalance.transform(response.pointBalance)
        )

    }

}
