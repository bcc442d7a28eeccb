/*
 * Holds a voucher row's VoucherBinding with the reward listener, showFavorite flag and from value
 * that VoucherAdapter sets.
 */
package app.voucher

import androidx.recyclerview.widget.RecyclerView
import app.binding2.VoucherBinding
import reward.RewardListener

class VoucherViewHolder(
    val binding: VoucherBinding, val callback: RewardListener,
    val showFavorite: Boolean,
    val from: String
) : RecyclerView.ViewHolder(binding.root)
