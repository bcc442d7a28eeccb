package app.voucher

import android.view.View
import id.co.obtedex.model.response.rewards.RewardData

/**
 * Click on a voucher row. Built as (data, holder, position) it is the favourite icon's listener
 * and asks the callback to toggle the favourite; built as (holder, data, position) it is the row's
 * listener and asks the callback to open the voucher.
 */
class VoucherClickListener private constructor(
    private val holder: VoucherViewHolder,
    private val data: RewardData,
    private val position: Int,
    private val isFavoriteClick: Boolean
) : View.OnClickListener {

    constructor(data: RewardData, holder: VoucherViewHolder, position: Int) :
        this(holder, data, position, true)

    constructor(holder: VoucherViewHolder, data: RewardData, position: Int) :
        this(holder, data, position, false)

    override fun onClick(view: View?) {
        val callback = holder.callback
        if (isFavoriteClick) {
            callback.onRewardItemClick(data, position)
        } else {
            callback.onRewardClaimed(data, callback.isClaimable(), position, holder.from)
        }
    }
}
