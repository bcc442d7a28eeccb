/*
 * Drives a RecyclerView list in one of two fixed modes chosen by the constructor. A CctvCallback
 * selects mode 0 for CctvData items, and a PromotionCallback selects mode 1 for PromotionData
 * items. setItems replaces the whole list and triggers a full rebind. Both onCreateViewHolder and
 * onBindViewHolder branch on the stored mode rather than on a per-position view type: they either
 * build a CctvViewHolder from a manually bound layout or hand off to PromotionViewHolder. Items
 * and the callback are stored untyped and cast on use, so they must match the mode.
 */
package cctv.adapter

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DialogTwoOptionBinding
import app.util6.loadImage
import app.util6.gone
import app.util6.visible
import id.co.obtedex.model.response.cctv.CctvData
import id.co.obtedex.model.response.promotions.PromotionData
import id.co.cyvaren.R
import id.co.cyvaren.R.id as ViewIds
import callback.PromotionCallback
import promotion.PromotionViewHolder

// Serves either CCTV items (type 0) or promotion items (type 1), chosen by the constructor used
class CctvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once at construction and never changed. The value 0 equals CctvViewHolder.TYPE, and any
     * other value takes the promotion path.
     */
    val viewType: Int
    /**
     * Held as Any? because it holds one of two unrelated callback types. onCreateViewHolder casts
     * it to the type the mode expects.
     */
    val callback: Any?


    constructor(callback: CctvCallback) {
        this.viewType = 0
        this.callback = callback
    }

    constructor(callback: PromotionCallback){
        this.viewType = 1
        this.callback = callback
    }

    /**
     * In mode 0 each entry must be CctvData, and in mode 1 each must be PromotionData, or the
     * casts in onBindViewHolder throw ClassCastException.
     */
    val items: MutableList<Any> = mutableListOf()

    /**
     * Both branches replace all contents with the elements of data and call notifyDataSetChanged,
     * so every visible row rebinds. Passing an empty data clears the list.
     */
    fun setItems(data: List<Any>) {
       when(viewType){
            0 -> {
                items.clear()
                items.addAll(data)
                notifyDataSetChanged()
            }
            else ->{
                items.clear()
                items.addAll(data)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Both branches return items.size, so the count does not depend on the mode.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            CctvViewHolder.TYPE -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            CctvViewHolder.TYPE -> {
                // The holder is cast according to the mode, so a holder built for the other mode
                // would throw here.
                val isViewHolder = holder as CctvViewHolder

                val data = items[position] as CctvData
                val binding = isViewHolder.binding
                (binding.labelFour as TextView).apply {
                    text = data.cctvName
                }

                // Each branch sets the visibility of both iconOne and labelTwo, because a recycled
                // holder keeps whatever state its previous item left on it.
                if (data.isEnabled) {
                    (binding.iconOne as ConstraintLayout).gone()
                    (binding.labelTwo as AppCompatImageView).visible()
                    (binding.labelTwo as AppCompatImageView).apply {
                        loadImage(data.imageCctv, R.drawable.placeholder_cctv_small)
                    }

                    holder.run {
                        // Inside holder.run, callback resolves to the CctvViewHolder's own
                        // CctvCallback rather than the adapter's Any? field, which is why
                        // onCctvSelected needs no cast. The click captures the current item and
                        // its binding.
                        itemView.setOnClickListener { callback.onCctvSelected(data, binding) }
                    }

                } else {
                    (binding.iconOne as ConstraintLayout).visible()
                    (binding.labelTwo as AppCompatImageView).gone()
                    // Clearing the listener stops a recycled row from still firing the click of an
                    // earlier enabled item.
                    holder.itemView.setOnClickListener(null)
                }
            }
            else->{
                val isViewHolder = holder as PromotionViewHolder

                val data = items[position] as PromotionData
                // Promotion rows leave all binding to PromotionViewHolder.bind.
                holder.bind(data)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The viewType parameter shadows the property, and because getItemViewType is not
        // overridden it is always 0. The adapter's own mode decides instead, hence this.viewType.
        return when (this.viewType) {
            CctvViewHolder.TYPE -> {
                val cctvCallback = callback as CctvCallback
                // Inflating with the parent but with attachToRoot false gives the row the
                // RecyclerView's layout parameters while leaving the RecyclerView to attach it
                // later.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_cctv_near_me_small, parent, false)
                // Looks up every child view; the id of the first missing one is reported
                var missingId = ViewIds.appCompatImageView
                val appCompatImageView = ViewBindings.findChildViewById(view, ViewIds.appCompatImageView) as ImageView?
                if (appCompatImageView != null) {
                    missingId = ViewIds.cctv_under_maintenance
                    val cctvUnderMaintenance = ViewBindings.findChildViewById(view, ViewIds.cctv_under_maintenance) as ConstraintLayout?
                    if (cctvUnderMaintenance != null) {
                        missingId = ViewIds.frm_image
                        val frmImage = ViewBindings.findChildViewById(view, ViewIds.frm_image) as ConstraintLayout?
                        if (frmImage != null) {
                            missingId = ViewIds.img_cctv_near_me
                            val imgCctvNearMe = ViewBindings.findChildViewById(view, ViewIds.img_cctv_near_me) as AppCompatImageView?
                            if (imgCctvNearMe != null) {
                                missingId = ViewIds.iv_play
                                val ivPlay = ViewBindings.findChildViewById(view, ViewIds.iv_play) as AppCompatImageView?
                                if (ivPlay != null) {
                                    missingId = ViewIds.txt_name_cctv
                                    val txtNameCctv = ViewBindings.findChildViewById(view, ViewIds.txt_name_cctv) as TextView?
                                    if (txtNameCctv != null) {
                                        // Reached only when all six lookups succeed. The inflated
                                        // root must be a ConstraintLayout, or this cast throws.
                                        val binding = DialogTwoOptionBinding(
                                            view as ConstraintLayout,
                                            appCompatImageView,
                                            cctvUnderMaintenance,
                                            frmImage,
                                            imgCctvNearMe,
                                            ivPlay,
                                            txtNameCctv,
                                        )
                                        return CctvViewHolder(binding, callback = cctvCallback)
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if frm_image is absent, missingId was set to frm_image just before
                // that lookup failed, so the exception reports that id's full resource name.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // Promotion holders are built by PromotionViewHolder.create, which receives the
                // callback cast to PromotionCallback.
                PromotionViewHolder.create(parent,callback = callback as PromotionCallback)
            }
        }
    }
}
