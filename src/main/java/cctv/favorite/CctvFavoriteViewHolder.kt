/*
 * Renders one favourite CCTV row in one of three states. A disabled item shows the maintenance
 * view and clears both click listeners. An enabled item that is unlocked (premiumUnlocked or its
 * own enablePremium) wires the card and favourite button and hides the premium watermark. An
 * enabled but locked item shows the watermark and makes a card tap call callback.refresh().
 */
package cctv.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cctv.CctvListener
import id.co.cyvaren.databinding.ItemCctvFavoriteBinding
import app.util6.gone
import app.util6.loadImage
import app.util6.visible
import app.dispatch3.ActionClickListener
import id.co.obtedex.model.response.cctv.CctvData
import id.co.cyvaren.R

class CctvFavoriteViewHolder constructor(
    val binding: ItemCctvFavoriteBinding,
    val callback: CctvListener) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CctvData, premiumUnlocked: Boolean,basePos : Int) {
        binding.apply {
            tvCctvName.text = data.cctvName
            tvGardeVoCity.text = data.cityName
            if (data.isEnabled) {
                cctvUnderMaintenance.gone()
                imgCctvNearMe.visible()

                // Loads imageCctv with the loading placeholder and progressBar, falling back to
                // the maintenance drawable.
                imgCctvNearMe.loadImage(
                    data.imageCctv,
                    R.drawable.img_load_cctv,
                    progressBar,
                    null,
                    R.drawable.bg_cctv_under_maintance,
                    true,
                )

                // Example: premiumUnlocked false and enablePremium true still takes this branch,
                // because either flag unlocks the item.
                if (premiumUnlocked || data.enablePremium) {
                    cvCctv.setOnClickListener(ActionClickListener(this@CctvFavoriteViewHolder, data))
                    // basePos is the adapter position captured at bind time.
                    btnFavorite.setOnClickListener(CctvClickListener(this@CctvFavoriteViewHolder, data,basePos))
                    consWatermark.gone()
                    ivCyvarenPremium.gone()
                }

                // Exact complement of the condition above, so for an enabled item exactly one of
                // the two blocks runs.
                if (premiumUnlocked.not() && data.enablePremium.not()) {
                    cvCctv.setOnClickListener {
                       callback.refresh()
                    }
                    consWatermark.visible()
                    ivCyvarenPremium.visible()
                }

            } else {
                consWatermark.gone()
                ivCyvarenPremium.gone()
                cctvUnderMaintenance.visible()
                imgCctvNearMe.gone()
                // Clearing the listeners stops a recycled holder from acting on the item it was
                // previously bound to.
                cvCctv.setOnClickListener(null)
                btnFavorite.setOnClickListener(null)
            }
        }
    }

    companion object {

        fun createViewHolder(parent: ViewGroup, callback: CctvListener) =
            CctvFavoriteViewHolder(
                    ItemCctvFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    callback)

        val defaultViewType : Int = 0
    }
}
