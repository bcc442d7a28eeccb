/*
 * Shows a home feed that mixes promotion cards, ad cards and placeholder rows in a RecyclerView.
 * getItemViewType maps each item's model class to a number (0 promotion, 1 ad, 2 anything else),
 * and onCreateViewHolder and onBindViewHolder both switch on those same numbers, so all three must
 * change together. Creation inflates a layout and checks that each required child view exists.
 * Binding casts the holder back to the matching class and copies the item's text, colors and image
 * into it. New pages arrive through addItems, and taps reach the Callback through
 * ActionClickListener.
 */
package home.feed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MultiStateBinding
import app.databinding.promo.AdsBinding
import app.databinding.promo.ShimmerBinding
import app.dispatch3.ActionClickListener
import app.util6.gone
import app.util6.loadImage
import app.util6.visible
import androidx.viewbinding.ViewBindings as ViewFinder
import id.co.obtedex.model.response.ads.v2.AdsDataModel
import id.co.obtedex.model.response.homerewards.HomeFeedModel
import id.co.obtedex.model.response.homerewards.SolnoNiaData
import id.co.obtedex.model.response.homerewards.TypeAds
import id.co.cyvaren.R
import java.util.Objects
import kotlin.random.Random

/**
 * Assigning items directly sends no notify call to RecyclerView; only addItems reports changes.
 */
class FeedAdapter(
    var items: List<HomeFeedModel> = ArrayList(),
    val activity: Activity,
    val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives taps on feed cards; the adapter passes it to ActionClickListener together with the
     * tapped item's data.
     */
    interface Callback {
        fun onPromoClick(promo: SolnoNiaData)
        fun onAdsClick(ads: AdsDataModel)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Appends a page of feed items after the current ones and notifies only that range.
     */
    fun addItems(newItems: List<HomeFeedModel>) {
        // Example: with 10 items and a page of 5, start is 10, the list grows to 15, and positions
        // 10 to 14 are reported as inserted. An empty page reports a range of zero.
        val start = items.size
        // items + newItems builds a new list, so neither the old list nor newItems is changed.
        items = items + newItems
        notifyItemRangeInserted(start, newItems.size)
    }

    /**
     * Promotion rows use their data id. Ad rows use their data id plus the position, so an ad with
     * id 7 at position 3 gets 10. Any other row gets a drawn number plus the position.
     */
    override fun getItemId(position: Int): Long {
        return if(items[position] is HomeFeedModel.PromoData) {
            (items[position] as HomeFeedModel.PromoData).data.id.toLong()
        } else {
            ((if(items[position] is HomeFeedModel.AdsData) {
                (items[position] as HomeFeedModel.AdsData).data.id
            } else {
                // nextInt excludes the upper bound, so this draws a fresh value from 1500 to 1999
                // on each call.
                Random.nextInt(1500, 2000)
            }) + position).toLong()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Checks run in order, so a model that is neither a promotion nor an ad falls to 2, the
        // placeholder row.
        return when(items[position]) {
            is HomeFeedModel.PromoData -> 0
            is HomeFeedModel.AdsData -> 1
            else -> 2
        }
    }

    /**
     * Fills a created holder with the item at position; type 2 placeholder rows get nothing bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This switches on the item's type rather than the holder's class, so a holder of another
        // class fails the cast below with ClassCastException.
        when(getItemViewType(position)) {
            0 -> {
                (holder as PromoViewHolder).also { _ ->
                    val item = (items[position] as HomeFeedModel.PromoData).data
                    val listener = callback
                    with(holder) {
                        // Promotion data can be null; then none of the card's views are touched on
                        // this bind.
                        item?.also { data ->
                            val binder = binding
                            (binder.actionView as ImageView).loadImage(
                                data.thumbnailUrl, R.drawable.place_holder_slide_banner,
                                binder.detailsView as ProgressBar
                            )
                            (binder.extraView as TextView).text = data.name
                            (binder.infoView as TextView).text = data.datePromo
                            val color = data.backgroundColor
                            binder.content.setBackgroundColor(color)
                            (binder.extraView as TextView).setTextColor(data.titleColor)
                            (binder.infoView as TextView).setTextColor(data.hintColor)
                            // Both branches set visibility because holders are reused: without
                            // gone, a recycled card could keep an earlier item's premium icon.
                            if(data.isPremium) {
                                (binder.footerView as ImageView).visible()
                            } else {
                                (binder.footerView as ImageView).gone()
                            }
                            // The listener is replaced on every bind so a tap reports this
                            // position's data, not whatever the reused holder showed before.
                            itemView.setOnClickListener(ActionClickListener(listener, data))
                        }
                    }
                }
            }
            1 -> {
                (holder as AdsViewHolder).also { _ ->
                    val item = (items[position] as HomeFeedModel.AdsData).data
                    val listener = callback
                    with(holder) {
                        item.also { data ->
                            val binder = binding
                            binder.imgAdmob.loadImage(
                                data.thumbnailUrl, R.drawable.img_default_ads,
                                binder.progressBar
                            )
                            itemView.setOnClickListener(ActionClickListener(listener, data))
                            // Only VIDEO and IMAGE set the play icon; any other type leaves it as
                            // the reused view last had it.
                            when(data.typeAds) {
                                TypeAds.VIDEO -> binder.iconPlay.visible()
                                TypeAds.IMAGE -> binder.iconPlay.gone()
                                else -> {}
                            }
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Inflates the layout for a view type without attaching it to parent, since RecyclerView adds
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_card_promotion, parent, false)
                // Looks up each required view; the first one missing aborts with its resource name.
                var missingId = R.id.card_promotion
                // return@bind only leaves this block and falls through to the throw. The plain
                // return inside exits onCreateViewHolder with the holder once every lookup has
                // succeeded.
                run bind@{
                    val cardPromotion: CardView = ViewFinder.findChildViewById(view, missingId) ?: return@bind
                    missingId = R.id.container_background
                    val containerBackground: ConstraintLayout = ViewFinder.findChildViewById(view, missingId) ?: return@bind
                    missingId = R.id.guideline_right
                    val guidelineRight: Guideline = ViewFinder.findChildViewById(view, missingId) ?: return@bind
                    missingId = R.id.icon_1
                    val icon1: ImageView = ViewFinder.findChildViewById(view, missingId) ?: return@bind
                    missingId = R.id.img_promo
                    val imgPromo: ImageView = ViewFinder.findChildViewById(view, missingId) ?: return@bind
                    missingId = R.id.iv_premium_status
                    val ivPremiumStatus: ImageView = ViewFinder.findChildViewById(view, missingId) ?: return@bind
                    missingId = R.id.ln_time
                    val lnTime: ConstraintLayout = ViewFinder.findChildViewById(view, missingId) ?: return@bind
                    missingId = R.id.progressBar
                    val progressBar: ProgressBar = ViewFinder.findChildViewById(view, missingId) ?: return@bind
                    missingId = R.id.txt_date_promo
                    val txtDatePromo: TextView = ViewFinder.findChildViewById(view, missingId) ?: return@bind
                    missingId = R.id.txt_description
                    val txtDescription: TextView = ViewFinder.findChildViewById(view, missingId) ?: return@bind
                    // The root is cast to ConstraintLayout, so item_card_promotion's top element
                    // must be one, or this throws ClassCastException.
                    return PromoViewHolder(
                        binding = MultiStateBinding(
                            view as ConstraintLayout, cardPromotion, containerBackground, guidelineRight,
                            icon1, imgPromo, ivPremiumStatus, lnTime, progressBar, txtDatePromo, txtDescription
                        )
                    )
                }
                // missingId still holds the id whose lookup failed, because each id is stored
                // before its lookup.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_card_admob, parent, false)
                // Looks up each required view; the first one missing aborts with its resource name.
                var missingId = R.id.icon_play
                run bind@{
                    val iconPlay: ImageView = ViewFinder.findChildViewById(view, missingId) ?: return@bind
                    missingId = R.id.img_admob
                    val imgAdmob: ImageView = ViewFinder.findChildViewById(view, missingId) ?: return@bind
                    // The root is cast once and passed twice to AdsBinding, as its root and in
                    // another slot.
                    val rootLayout = view as ConstraintLayout
                    missingId = R.id.progressBar
                    val progressBar: ProgressBar = ViewFinder.findChildViewById(view, missingId) ?: return@bind
                    return AdsViewHolder(
                        binding = AdsBinding(rootLayout, iconPlay, imgAdmob, rootLayout, progressBar)
                    )
                }
                // As in the promotion branch, missingId names the lookup that failed.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.base_adapter_recycler_null, parent, false)
                // requireNonNull throws NullPointerException with the message rootView if
                // inflation gives null.
                Objects.requireNonNull(view, "rootView")
                // No child lookups are done here; the inflated view goes straight into
                // ShimmerBinding.
                BaseViewHolder(
                    binding = ShimmerBinding(view)
                )
            }
        }
    }
}
