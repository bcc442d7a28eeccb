package vallerix.adapter

import android.view.View
import id.co.obtedex.model.response.rewards.RewardData

/**
 * Favourite icon of a reward card: reports the reward and the position it was bound at to the
 * holder's callback.
 */
class RewardFavoriteClickListener(
    private val data: RewardData,
    private val holder: RewardViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.callback.onFavoriteClicked(data, position)
    }
}
