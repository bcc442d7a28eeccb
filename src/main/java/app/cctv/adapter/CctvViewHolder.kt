/*
 * Builds and fills one CCTV card row. create inflates the card layout, checks that every child
 * view it needs is present, and wraps them in an ItemCctvNearMeBinding, which is handed to the new
 * holder together with the CctvListener. For each item, bind decides whether the enabled or the
 * disabled content is shown. For enabled items it writes the text, loads the camera image, sets
 * the favourite icon and attaches fresh click listeners that carry the current data and position.
 * Because RecyclerView reuses holders, bind has to set each of these on every call, not only once.
 */
package app.cctv.adapter

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.binding2.ItemCctvNearMeBinding
import app.cctv.CctvListener
import app.util6.loadImage
import app.util6.gone
import app.util6.visible

import cctv.favorite.CctvClickListener

import id.co.obtedex.model.response.cctv.CctvData
import id.co.cyvaren.R

/**
 * The binding is public so that helpers such as FavouriteToggleAction can reach btnFavorite; the
 * callback is kept for the click listeners built in bind.
 */
class CctvViewHolder(val itemBinding: ItemCctvNearMeBinding, val callback: CctvListener) : RecyclerView.ViewHolder(itemBinding.root) {
    companion object {
        /**
         * Same value as the CctvAdapter mode that creates these holders.
         */
        const val viewType = 0
        /**
         * Checks children in a fixed chain: each step sets missingId to the next ID, and the
         * method returns early only if every lookup finds a view. The first null lookup drops out
         * of all the nested ifs, so the exception below names exactly that ID. For instance, a
         * layout lacking iv_play passes the nine lookups before it, leaves missingId at iv_play
         * and reports it. The root is cast to ConstraintLayout only once every child has been
         * found.
         */
        fun create(group: ViewGroup, callback: CctvListener): CctvViewHolder {
            val view = LayoutInflater.from(group.context).inflate(R.layout.item_cctv_near_me, group, false)
            var missingId = R.id.appCompatImageView
            val appCompatImageView = ViewBindings.findChildViewById(view, R.id.appCompatImageView) as ImageView?
            if (appCompatImageView != null) {
                missingId = R.id.btn_favorite
                val btnFavorite = ViewBindings.findChildViewById(view, R.id.btn_favorite) as ImageView?
                if (btnFavorite != null) {
                    missingId = R.id.btn_share
                    val btnShare = ViewBindings.findChildViewById(view, R.id.btn_share) as ImageView?
                    if (btnShare != null) {
                        missingId = R.id.btn_views
                        val btnViews = ViewBindings.findChildViewById(view, R.id.btn_views) as ImageView?
                        if (btnViews != null) {
                            missingId = R.id.card_maintenance
                            val cardMaintenance = ViewBindings.findChildViewById(view, R.id.card_maintenance) as CardView?
                            if (cardMaintenance != null) {
                                missingId = R.id.cctv_content_disable
                                val cctvContentDisable = ViewBindings.findChildViewById(view, R.id.cctv_content_disable) as ConstraintLayout?
                                if (cctvContentDisable != null) {
                                    missingId = R.id.cctv_content_enabled
                                    val cctvContentEnabled = ViewBindings.findChildViewById(view, R.id.cctv_content_enabled) as ConstraintLayout?
                                    if (cctvContentEnabled != null) {
                                        missingId = R.id.cv_cctv
                                        val cvCctv = ViewBindings.findChildViewById(view, R.id.cv_cctv) as CardView?
                                        if (cvCctv != null) {
                                            missingId = R.id.img_cctv_near_me
                                            val imgCctvNearMe = ViewBindings.findChildViewById(view, R.id.img_cctv_near_me) as ImageView?
                                            if (imgCctvNearMe != null) {
                                                missingId = R.id.iv_play
                                                val ivPlay = ViewBindings.findChildViewById(view, R.id.iv_play) as ImageView?
                                                if (ivPlay != null) {
                                                    missingId = R.id.ln_menu
                                                    val lnMenu = ViewBindings.findChildViewById(view, R.id.ln_menu) as LinearLayout?
                                                    if (lnMenu != null) {
                                                        missingId = R.id.progressBar
                                                        val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                                                        if (progressBar != null) {
                                                            missingId = R.id.separator_view
                                                            // This lookup and the one for view fetch a plain
                                                            // View with no cast, so a view of any type with that
                                                            // ID is accepted.
                                                            val separatorView = ViewBindings.findChildViewById<View>(view, R.id.separator_view)
                                                            if (separatorView != null) {
                                                                missingId = R.id.tv_cctv_detail_city
                                                                val tvGardeVoCity = ViewBindings.findChildViewById(view,
                                                                    R.id.tv_cctv_detail_city) as AppCompatTextView?
                                                                if (tvGardeVoCity != null) {
                                                                    missingId = R.id.tv_cctv_name
                                                                    val tvCctvName = ViewBindings.findChildViewById(view,
                                                                        R.id.tv_cctv_name) as AppCompatTextView?
                                                                    if (tvCctvName != null) {
                                                                        missingId = R.id.tv_total_views
                                                                        val tvTotalViews = ViewBindings.findChildViewById(view,
                                                                            R.id.tv_total_views) as AppCompatTextView?
                                                                        if (tvTotalViews != null) {
                                                                            missingId = R.id.view
                                                                            val childView = ViewBindings.findChildViewById<View>(view, R.id.view)
                                                                            if (childView != null) {
                                                                                // The argument order must match the binding's
                                                                                // constructor; swapping two views of the same type,
                                                                                // such as two of the ImageViews, would still compile
                                                                                // but wire the wrong widget.
                                                                                val binding = ItemCctvNearMeBinding(
                                                                                    view as ConstraintLayout,
                                                                                    appCompatImageView, btnFavorite,
                                                                                    btnShare, btnViews, cardMaintenance,
                                                                                    cctvContentDisable, cctvContentEnabled,
                                                                                    cvCctv, imgCctvNearMe, ivPlay,
                                                                                    lnMenu, progressBar, separatorView,
                                                                                    tvGardeVoCity, tvCctvName,
                                                                                    tvTotalViews, childView
                                                                                )
                                                                                return CctvViewHolder(binding, callback)
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns the stored ID
            // into its resource name for the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }


    /**
     * position is passed only to the favourite listener; the share and views listeners get the
     * data with the fixed codes 0 and 1 instead.
     */
    fun bind(data: CctvData, position: Int) {
        // The enabled branch sets every field it touches, because a recycled holder may still show
        // a previous item's values.
        if (data.isEnabled) {
            itemBinding.cctvContentEnabled.visible()
            itemBinding.cctvContentDisable.gone()

            itemBinding.tvCctvName.text = data.cctvName

            // Loads data.imageCctv, handing loadImage the progressBar, both drawables, null and
            // true in this order.
            itemBinding.imgCctvNearMe.loadImage(
                data.imageCctv,
                R.drawable.img_load_cctv,
                itemBinding.progressBar,
                null,
                R.drawable.bg_cctv_under_maintance,
                true,
            )

            itemBinding.tvGardeVoCity.text = data.cityName

            // Listeners are replaced on each bind, so a click always acts on the item currently
            // shown and not on one bound earlier to this holder.
            itemBinding.btnFavorite.setOnClickListener(CctvClickListener(this, data, position))
            itemBinding.btnShare.setOnClickListener(CctvItemClickListener(this, data, 0))
            itemBinding.btnViews.setOnClickListener(CctvItemClickListener(this, data, 1))


            // Both icons are set explicitly; setting only the on state would leave a reused holder
            // marked as favourite when the new item is not.
            if (data.favourite) {
                itemBinding.btnFavorite.setImageResource(R.drawable.ic_favorite_cctv_on)
            } else {
                itemBinding.btnFavorite.setImageResource(R.drawable.ic_favorite_cctv_off)
            }
            // Shown as the plain toString of viewCount, so 1500 appears as 1500 with no grouping
            // or suffix.
            itemBinding.tvTotalViews.text = data.viewCount.toString()

            itemBinding.ivPlay.visible()
        } else {
            // Disabled items only flip visibility; the name, image, count and listeners keep
            // whatever an earlier bind set.
            itemBinding.ivPlay.gone()
            itemBinding.cctvContentEnabled.gone()
            itemBinding.cctvContentDisable.visible()
        }
    }

}
