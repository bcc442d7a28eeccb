/*
 * Shows a mixed feed of camera items and ad items in one RecyclerView list. getItemViewType maps
 * each item's subtype to a view type, and onCreateItemViewHolder builds a CctvViewHolder or an ads
 * holder from that type. onBindViewHolder checks the item kind again before casting and filling
 * the row. Camera rows are bound by CctvViewHolder with the shared listener. Ad rows are filled
 * here and report taps through onAdsClick. The empty-state holder comes from
 * onCreateEmptyViewHolder.
 */
package ui.adapter.cctv

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import id.co.braretro.base.BaseAdapterRecyclerView
import id.co.cyvaren.databinding.ItemAdsOnCctvBinding
import app.binding2.VariantLayoutBinding
import app.cctv.CctvListener
import app.cctv.adapter.CctvViewHolder
import app.util6.gone
import app.util6.loadImage
import app.util6.visible
import id.co.obtedex.model.response.ads.v2.AdsDataModel
import id.co.obtedex.model.response.cctv.v2.FeedItemCctv
import id.co.obtedex.model.response.homerewards.TypeAds
import id.co.cyvaren.R

class CctvAdapter(
    private val listener: CctvListener,
    private val onAdsClick: (AdsDataModel) -> Unit
) :
    BaseAdapterRecyclerView<FeedItemCctv, RecyclerView.ViewHolder>() {
    /**
     * VIEW_TYPE_ADS here and CctvAdsViewHolder.VIEW_TYPE_ADS both hold 200; keep them equal so
     * both name the same rows.
     */
    private companion object {
        const val VIEW_TYPE_CCTV = 100
        const val VIEW_TYPE_ADS = 200
    }

    /**
     * The size check keeps indexing in range. With three items, position 3 skips both branches and
     * gets super.getItemViewType, and onBindViewHolder binds nothing for that type.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < items.size && items[position] is FeedItemCctv.CctvItemData -> {
            VIEW_TYPE_CCTV
        }
        position < items.size && items[position] is FeedItemCctv.AdsItem -> {
            VIEW_TYPE_ADS
        }
        else -> super.getItemViewType(position)
    }

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than VIEW_TYPE_CCTV, including a base-class type, gets the ads layout.
        when (viewType) {
            VIEW_TYPE_CCTV -> {
                return CctvViewHolder.create(parent, listener)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ads_on_cctv, parent, false)
                // Look up each child view; the id of the first one missing is reported
                var missingId = R.id.card_ads
                val cardAds = ViewBindings.findChildViewById(view, R.id.card_ads) as CardView?
                if (cardAds != null) {
                    // The inflated root is cast to ConstraintLayout; a root of any other class
                    // throws ClassCastException here.
                    val consAds = view as ConstraintLayout
                    missingId = R.id.img_ads
                    val imgAds = ViewBindings.findChildViewById(view, R.id.img_ads) as ImageView?
                    if (imgAds != null) {
                        missingId = R.id.iv_play
                        val ivPlay = ViewBindings.findChildViewById(view, R.id.iv_play) as ImageView?
                        if (ivPlay != null) {
                            missingId = R.id.progressBar
                            val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                            if (progressBar != null) {
                                missingId = R.id.view
                                val divider = ViewBindings.findChildViewById(view, R.id.view) as View?
                                if (divider != null) {
                                    // This is reached only when all five ids were found, checked
                                    // in the order card_ads, img_ads, iv_play, progressBar, view.
                                    return CctvAdsViewHolder(
                                        ItemAdsOnCctvBinding.bind(consAds)
                                    )
                                }
                            }
                        }
                    }
                }
                // For example, if card_ads exists but img_ads does not, missingId still holds
                // R.id.img_ads, and that resource name goes into the exception.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_CCTV -> {
                // The item kind is checked again before the cast, so a mismatch leaves the row
                // unbound rather than throwing.
                if (items[position] is FeedItemCctv.CctvItemData) {
                    val cctv = items[position] as FeedItemCctv.CctvItemData
                    (holder as CctvViewHolder).bind(cctv.data, position)
                }
            }
            VIEW_TYPE_ADS -> if (items[position] is FeedItemCctv.AdsItem) {
                val ads = items[position] as FeedItemCctv.AdsItem
                val data = ads.data
                with((holder as CctvAdsViewHolder).binding) {
                    // An empty thumbnailUrl hides the whole ad layout; any non-empty URL shows it
                    // and loads the image.
                    if (data.thumbnailUrl.isNotEmpty()) {
                        consAds.visible()
                        imgAds.loadImage(
                            data.thumbnailUrl,
                            R.drawable.img_load_cctv,
                            progressBar,
                            errorImg = R.drawable.bg_cctv_under_maintance,
                            resetImgSrc = true
                        )
                        // setOnClickListener replaces the previous listener, so a recycled row
                        // reports the item it was bound to most recently.
                        cardAds.setOnClickListener { onAdsClick(data) }
                        // IMAGE hides the play icon and VIDEO shows it; other types leave its
                        // visibility as it was.
                        when (data.typeAds) {
                            TypeAds.IMAGE -> ivPlay.gone()
                            TypeAds.VIDEO -> ivPlay.visible()
                            else -> {}
                        }
                    } else {
                        consAds.gone()
                    }
                }
            }
        }

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as? EmptyViewHolder
    }

    /**
     * Inflates item_cctv_all_empty, binds it with VariantLayoutBinding and wraps it in an
     * EmptyViewHolder.
     */
    override fun onCreateEmptyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = VariantLayoutBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_cctv_all_empty, parent, false
            )
        )
        return EmptyViewHolder(view)
    }
}
