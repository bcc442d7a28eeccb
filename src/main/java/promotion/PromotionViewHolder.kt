/*
 * Shows one promotion as a card row. create inflates the card layout and checks each required
 * child before building the binding. bind then fills the name, date, thumbnail and premium tag
 * from a PromotionData. The holder keeps the callback passed to create. Each bind replaces the
 * row's click listener with one that carries the holder and the current data, so a recycled row
 * reports the item it now shows.
 */
package promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CctvItemBinding
import callback.PromotionCallback
import id.co.obtedex.model.response.promotions.PromotionData
import id.co.cyvaren.R
import app.util6.loadImageUrl
import app.dispatch3.ActionClickListener
import androidx.viewbinding.ViewBindings as ViewLookup

public class PromotionViewHolder(
    val binding: CctvItemBinding,
    val callback: PromotionCallback,
) :
    RecyclerView.ViewHolder(binding.root) {


    /**
     * Resets the text, image, click listener and premium tag visibility on each call, so a
     * recycled card does not keep values from a previous promotion.
     */
    fun bind(data: PromotionData) {
        (binding.name as TextView).text = data.name
        (binding.datePromo as TextView).text = data.datePromo
        (binding.thumbnail as ImageView).loadImageUrl(
            data.thumbnailUrl,
            placeholderRes = R.drawable.placeholder_thumbnail_item,
            errorRes = R.drawable.placeholder_thumbnail_item,
        )
        // The click listener is built from this holder and the promotion, not from the callback
        // directly.
        itemView.setOnClickListener(ActionClickListener(this, data))

        (binding.premiumTag as ImageView).visibility =
            if (data.isPremium) android.view.View.VISIBLE else android.view.View.GONE
    }

    companion object {
        const val TYPE = 0
        /**
         * Inflates item_promtions_card and looks up seven children in a fixed order; the first
         * null lookup ends the chain and is the one reported.
         */
        fun create(parent: ViewGroup, callback: PromotionCallback): PromotionViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_promtions_card, parent, false)
            // missingId always holds the ID of the view about to be looked up; e.g. if card_view
            // and ic_time are found but img_tag_premium is not, the message names img_tag_premium.
            var missingId = R.id.card_view
            val cardView = ViewLookup.findChildViewById(view, R.id.card_view) as CardView?
            if (cardView != null) {
                missingId = R.id.ic_time
                val icTime = ViewLookup.findChildViewById(view, R.id.ic_time) as ImageView?
                if (icTime != null) {
                    missingId = R.id.img_tag_premium
                    val imgTagPremium = ViewLookup.findChildViewById(view, R.id.img_tag_premium) as ImageView?
                    if (imgTagPremium != null) {
                        missingId = R.id.img_thumbnail_promotion
                        val imgThumbnail =
                            ViewLookup.findChildViewById(view, R.id.img_thumbnail_promotion) as ImageView?
                        if (imgThumbnail != null) {
                            missingId = R.id.layout_desc
                            val layoutDesc = ViewLookup.findChildViewById(view, R.id.layout_desc) as ConstraintLayout?
                            if (layoutDesc != null) {
                                missingId = R.id.tv_date_promotion
                                val tvDate = ViewLookup.findChildViewById(view, R.id.tv_date_promotion) as TextView?
                                if (tvDate != null) {
                                    missingId = R.id.tv_description
                                    val tvDescription =
                                        ViewLookup.findChildViewById(view, R.id.tv_description) as TextView?
                                    if (tvDescription != null) {
                                        // The root must be a ConstraintLayout for this cast; the
                                        // found children are passed in the same order they were
                                        // looked up.
                                        val binding = CctvItemBinding(
                                            view as ConstraintLayout,
                                            cardView,
                                            icTime,
                                            imgTagPremium,
                                            imgThumbnail,
                                            layoutDesc,
                                            tvDate,
                                            tvDescription
                                        )
                                        return PromotionViewHolder(binding, callback)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup fails, so create either returns a fully built holder or
            // throws.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
