/*
 * RecyclerView reuses holders, so bind sets the name, date, point text, point colour and dot
 * visibility on every call, and a reused row keeps nothing of its previous item in those views.
 */
package recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import id.co.braretro.base.BaseAdapterRecyclerView
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ItemPointHistoryBinding
import id.co.obtedex.model.response.historypoint.HistoryPointData

/**
 * Point history rows: what the points were for, when, and the signed amount (green when earned,
 * red when spent). Unread entries carry a dot.
 */
class PointHistoryAdapter :
    BaseAdapterRecyclerView<HistoryPointData, PointHistoryAdapter.PointHistoryViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): PointHistoryViewHolder =
        PointHistoryViewHolder(ItemPointHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PointHistoryViewHolder).bind(items[position])
    }

    class PointHistoryViewHolder(val binding: ItemPointHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HistoryPointData) {
            with(binding) {
                tvHistoryName.text = item.name
                tvHistoryDate.text = item.date
                // Any sign is whatever the point string carries; isPlus only picks the colour.
                tvPoint.text = item.point
                tvPoint.setTextColor(
                    ContextCompat.getColor(root.context, if (item.isPlus) R.color.point_plus else R.color.point_minus)
                )
                // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line
                // up.
                viewUnread.visibility = if (item.isRead) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
