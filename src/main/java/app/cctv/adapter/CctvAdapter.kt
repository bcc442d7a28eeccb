/*
 * Feeds a RecyclerView with one of two kinds of rows, chosen once by the callback the adapter is
 * built with: CCTV cards for a CctvListener, promotion cards for a PromotionCallback. The chosen
 * mode is kept in viewType, and every create, bind and placeholder method branches on it. As a
 * result, the item, empty and progress holders always come from the same family. The callback is
 * stored as Any and cast back when a holder is created, which works because each constructor sets
 * the mode together with the callback type.
 */
package app.cctv.adapter

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import app.binding2.PromotionCardBinding
import app.binding2.SingleVariantBinding
import app.cctv.CctvListener
import app.ui.promotion.PromotionEmptyViewHolder
import app.ui.promotion.ShimmerViewHolder

import id.co.braretro.base.BaseAdapterRecyclerView

import callback.PromotionCallback

import id.co.obtedex.model.response.cctv.CctvData
import id.co.obtedex.model.response.promotions.PromotionData

import id.co.cyvaren.R

import promotion.PromotionViewHolder

import viewholders.ItemHolder

class CctvAdapter : BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {

    /**
     * Holds either a CctvListener or a PromotionCallback; the cast in onCreateItemViewHolder
     * relies on viewType agreeing with which of the two it is.
     */
    private val callback: Any

    // 0 for CCTV items, 1 for promotions
    private val viewType: Int

    constructor(callback: CctvListener) {
        this.viewType = 0
        this.callback = callback
    }

    constructor(callback: PromotionCallback) {
        this.viewType = 1
        this.callback = callback
    }

    /**
     * Both the holder and items[position] are cast by the adapter's mode, so a CctvData in
     * promotion mode, or a PromotionData in CCTV mode, fails with ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> (holder as CctvViewHolder).bind(
                items[position] as CctvData,
                position
            )
            else -> (holder as PromotionViewHolder).bind(items[position] as PromotionData)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (viewType) {
            0 -> (holder as? ItemHolder)
            else -> (holder as? PromotionEmptyViewHolder)
        }
    }


    /**
     * The viewType parameter from RecyclerView is ignored; the adapter-wide mode alone decides the
     * holder, so every item row in one adapter gets the same kind.
     */
    override fun onCreateItemViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> CctvViewHolder.create(group, this.callback as CctvListener)
            else -> PromotionViewHolder.create(group, this.callback as PromotionCallback)
        }
    }

    override fun onCreateEmptyViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> createEmptyViewHolder(group)
            else -> PromotionEmptyViewHolder.create(group)
        }
    }

    /**
     * Here the test is on 1 rather than 0: promotion mode shows a shimmer card, and any other
     * value falls back to the plain progress layout.
     */
    override fun onCreateProgressViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        return when (this.viewType) {
            1 -> createShimmerViewHolder(group)
            else -> createProgress(group)

        }
    }

    /**
     * Inflates the empty layout and looks up each required child in turn. missingId is advanced
     * before every lookup, so the thrown message names the first view that is absent. For example,
     * if guideline_bottom is missing, the text view lookup passes and missingId becomes
     * guideline_bottom. That lookup then returns null, and the exception reports that name.
     */
    override fun createEmptyViewHolder(group: ViewGroup): ItemHolder {
        val view = LayoutInflater.from(group.context)
            .inflate(R.layout.item_cctv_near_me_empty, group, false)
        var missingId = R.id.appCompatTextView
        val appCompatTextView = ViewBindings.findChildViewById(view, R.id.appCompatTextView) as AppCompatTextView?
        if (appCompatTextView != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.guideline_bottom
            val guidelineBottom = ViewBindings.findChildViewById(view, R.id.guideline_bottom) as Guideline?
            if (guidelineBottom != null) {
                missingId = R.id.img_cctv_favorite_empty
                val imgCctvFavoriteEmpty = ViewBindings.findChildViewById(view, R.id.img_cctv_favorite_empty) as ImageView?
                if (imgCctvFavoriteEmpty != null) {
                    missingId = R.id.tv_description
                    val tvDescription = ViewBindings.findChildViewById(view, R.id.tv_description) as AppCompatTextView?
                    if (tvDescription != null) {
                        // The root ConstraintLayout is passed twice, once as the root and once as
                        // a child field of the binding.
                        val binding = SingleVariantBinding(
                            layout,
                            appCompatTextView,
                            layout,
                            guidelineBottom,
                            imgCctvFavoriteEmpty,
                            tvDescription,
                            1
                        )
                        return ItemHolder(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    private fun createShimmerViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val binding = PromotionCardBinding.inflate(LayoutInflater.from(group.context), group, false)

        return ShimmerViewHolder(binding)
    }

    private fun createProgress(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.base_adapter_recycler_progress, parent, false)
        return BaseAdapterRecyclerView.ProgressViewHolder<Any>(view)
    }
}
