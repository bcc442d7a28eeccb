package id.co.lorronia.remote.response.reward

import id.co.obtedex.model.response.rewards.PointData
import oh.c_2

/**
 * pointBalance is a non-null Int with no default.
 */
data class PointBalance(

    @c_2("point_balance")
    val pointBalance: Int,

    ) {
    companion object {

        fun transform(data: PointBalance) = PointData(data.pointBalance)
    }

}
