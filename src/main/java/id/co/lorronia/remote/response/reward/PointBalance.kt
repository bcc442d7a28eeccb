/*
 * Wraps the "point_balance" integer from JSON and converts it to the domain PointData via
 * transform.
 */
package id.co.lorronia.remote.response.reward

import id.co.obtedex.model.response.rewards.PointData
import com.google.gson.annotations.SerializedName

data class PointBalance(

    @SerializedName("point_balance")
    val pointBalance: Int,

    ) {
    companion object {

        fun transform(data: PointBalance) = PointData(data.pointBalance)
    }

}
