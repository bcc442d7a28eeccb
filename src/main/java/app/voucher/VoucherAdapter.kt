/*
 * Binds RewardData items into voucher cards for a RecyclerView, with empty and loading rows
 * supplied through the overridden empty and loading hooks. onCreateItemViewHolder inflates the
 * voucher layout and looks up each child view in a fixed order. It builds a VoucherBinding only
 * when all of them are present, and otherwise throws with the name of the first missing ID.
 * onBindViewHolder then fills that binding from the item at the given position and attaches
 * VoucherClickListener instances to the card and, depending on a condition, to the favorite icon.
 * The empty row shows the image and text from the EmptyData passed to the constructor. The loading
 * row is a ShimmerFrameLayout with nothing bound to it.
 */
package app.voucher

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import id.co.braretro.base.BaseAdapterRecyclerView
import app.binding2.VoucherBinding
import app.common.AppUtils
import app.util6.loadImage
import app.databinding.promo.ContentBinding
import app.databinding.promo.ShimmerBinding
import app.util6.gone
import app.util6.visible
import app.viewholder.CctvItemViewHolder
import app.viewholder.ShimmerViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import data.empty.EmptyData
import id.co.cyvaren.R
import id.co.obtedex.model.response.rewards.RewardData
import reward.RewardListener
import java.util.Objects

/**
 * callback, showFavorite and voucher are passed into every VoucherViewHolder created here;
 * emptyData supplies the image resource and caption of the empty row.
 */
class VoucherAdapter(
    val callback: RewardListener, val showFavorite: Boolean,
    val voucher: String, val emptyData: EmptyData
) :
    BaseAdapterRecyclerView<RewardData, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Every row bound here must come from onCreateItemViewHolder; any other holder type makes
        // this cast throw ClassCastException.
        val voucherViewHolder = viewHolder as VoucherViewHolder
        val data = items.get(position)
        val voucherBinding = voucherViewHolder.binding

        voucherBinding.tvBrandVoucher.text = data.merchant
        voucherBinding.tvDateVoucher.text = data.datePromo
        voucherBinding.tvDescVoucher.text = data.name
        // The point price goes through AppUtils.formatNumber and is followed by a space and the
        // literal word Points.
        voucherBinding.tvPointsVoucher.text =
            String.format(
                "%s %s",
                AppUtils.formatNumber(data.pointPrice),
                "Points"
            )

        // Whether the favorite icon is visible is decided by the holder's listener at bind time,
        // on each bind.
        if (voucherViewHolder.callback.isClaimable()) {
            voucherBinding.ivVoucherFavorite.visible()
        } else {
            voucherBinding.ivVoucherFavorite.gone()
        }

        // The icon image follows isFavorite even while the icon is hidden, so it is already
        // correct if a later bind shows it.
        if (data.isFavorite) {
            voucherBinding.ivVoucherFavorite.setImageResource(R.drawable.ic_love)
        } else {
            voucherBinding.ivVoucherFavorite.setImageResource(R.drawable.ic_unfavorite)
        }

        // The icon gets a new listener only when isLoading returns true; otherwise a recycled
        // holder keeps whatever listener an earlier bind set on it.
        if (voucherViewHolder.callback.isLoading()) {
            voucherBinding.ivVoucherFavorite.setOnClickListener(
                VoucherClickListener(
                    data,
                    voucherViewHolder,
                    position
                )
            )
        }
        // The whole card gets a fresh listener on every bind, which replaces any listener left
        // from recycling.
        voucherViewHolder.itemView.setOnClickListener(
            VoucherClickListener(
                voucherViewHolder,
                data,
                position
            )
        )
        // The premium badge is set either way on each bind, so a recycled row never keeps the
        // previous item's badge state.
        if (data.isPremium) {
            voucherBinding.ivPremiumStatus.visible()
        } else {
            voucherBinding.ivPremiumStatus.gone()
        }

        // The thumbnail goes through the loadImage extension with a placeholder drawable, while
        // the merchant logo is loaded directly with Glide.
        voucherBinding.ivVoucher.loadImage(data.thumbnailUrl, R.drawable.placeholder_thumbnail_on_detail)
        com.bumptech.glide.Glide.with(viewHolder.itemView.context)
            .load(data.iconUrl)
            .into(voucherBinding.ivLogoVoucher)

        // logoIconIsHide is nullable: null and true both hide the logo, and only false shows it.
        // INVISIBLE keeps the logo's space in the layout.
        if (data.logoIconIsHide != false) {
            voucherBinding.ivLogoVoucher.visibility = View.INVISIBLE
        } else {
            voucherBinding.ivLogoVoucher.visible()
        }
    }

    /**
     * Fills the empty-state row with the drawable and caption held in emptyData.
     */
    override fun onBindEmptyViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Empty rows come from createEmptyViewHolder, which returns a CctvItemViewHolder; any
        // other holder type fails this cast.
        val data = viewHolder as CctvItemViewHolder
        data.item.apply {
            (image as ImageView).setImageResource(emptyData.resources)
            caption.text = emptyData.info
        }
    }

    override fun onBindLoadingViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // No data is set on the loading row; the cast throws ClassCastException if a different
        // holder type arrives.
        val data = viewHolder as ShimmerViewHolder
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val callback = callback
        val showFavorite = showFavorite
        val voucher = voucher
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false so the RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        val view: View = inflater.inflate(R.layout.item_voucher_loyalty, parent, false)
        // i always holds the ID about to be looked up, so when a lookup fails the exception
        // reports that first missing view.
        var i = R.id.border_voucher
        // Each lookup runs only after the previous view was found, in the same order as the
        // VoucherBinding constructor arguments.
        val imageView = ViewBindings.findChildViewById(
            view,
            R.id.border_voucher
        ) as ImageView?
        if (imageView != null) {
            i = R.id.card_voucher
            val cardView = ViewBindings.findChildViewById(
                view,
                R.id.card_voucher
            ) as CardView?
            if (cardView != null) {
                i = R.id.guideline_card_voucher
                val guideline = ViewBindings.findChildViewById(
                    view,
                    R.id.guideline_card_voucher
                ) as Guideline?
                if (guideline != null) {
                    i = R.id.imageView6
                    val imageView2 = ViewBindings.findChildViewById(
                        view,
                        R.id.imageView6
                    ) as ImageView?
                    if (imageView2 != null) {
                        i = R.id.imageView7
                        val imageView3 = ViewBindings.findChildViewById(
                            view,
                            R.id.imageView7
                        ) as ImageView?
                        if (imageView3 != null) {
                            i = R.id.iv_logo_voucher
                            val imageView4 = ViewBindings.findChildViewById(
                                view,
                                R.id.iv_logo_voucher
                            ) as ImageView?
                            if (imageView4 != null) {
                                i = R.id.iv_premium_status
                                val imageView5 = ViewBindings.findChildViewById(
                                    view,
                                    R.id.iv_premium_status
                                ) as ImageView?
                                if (imageView5 != null) {
                                    i = R.id.iv_voucher
                                    val imageView6 = ViewBindings.findChildViewById(
                                        view,
                                        R.id.iv_voucher
                                    ) as ImageView?
                                    if (imageView6 != null) {
                                        i = R.id.iv_voucher_favorite
                                        val imageView7 = ViewBindings.findChildViewById(
                                            view,
                                            R.id.iv_voucher_favorite
                                        ) as ImageView?
                                        if (imageView7 != null) {
                                            i = R.id.tv_brand_voucher
                                            val textView = ViewBindings.findChildViewById(
                                                view,
                                                R.id.tv_brand_voucher
                                            ) as TextView?
                                            if (textView != null) {
                                                i = R.id.tv_date_voucher
                                                val textView2 = ViewBindings.findChildViewById(
                                                    view,
                                                    R.id.tv_date_voucher
                                                ) as TextView?
                                                if (textView2 != null) {
                                                    i = R.id.tv_desc_voucher
                                                    val textView3 = ViewBindings.findChildViewById(
                                                        view,
                                                        R.id.tv_desc_voucher
                                                    ) as TextView?
                                                    if (textView3 != null) {
                                                        i = R.id.tv_points_voucher
                                                        val textView4 = ViewBindings.findChildViewById(
                                                            view,
                                                            R.id.tv_points_voucher
                                                        ) as TextView?
                                                        if (textView4 != null) {
                                                            // Reached only when all thirteen child views exist;
                                                            // the root is cast to ConstraintLayout, so a
                                                            // different root type throws ClassCastException.
                                                            return VoucherViewHolder(
                                                                VoucherBinding(
                                                                    view as ConstraintLayout,
                                                                    imageView,
                                                                    cardView,
                                                                    guideline,
                                                                    imageView2,
                                                                    imageView3,
                                                                    imageView4,
                                                                    imageView5,
                                                                    imageView6,
                                                                    imageView7,
                                                                    textView,
                                                                    textView2,
                                                                    textView3,
                                                                    textView4
                                                                ),
                                                                callback,
                                                                showFavorite,
                                                                voucher
                                                            )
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
        // Every missing view falls through to here. For example, if iv_voucher is absent, i was
        // set to R.id.iv_voucher just before its lookup, so getResourceName reports that name.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    i
                )
            )
        )
    }


    /**
     * Follows the same pattern for the empty-state layout: iv_empty and then txt_info must exist,
     * and they are wrapped in a ContentBinding for a CctvItemViewHolder.
     */
    override fun createEmptyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_loyalty_empty_state, parent, false)

        var i = R.id.iv_empty
        val imageView = ViewBindings.findChildViewById(view, R.id.iv_empty) as ImageView?
        if (imageView != null) {
            i = R.id.txt_info
            val textView = ViewBindings.findChildViewById(view, R.id.txt_info) as TextView?
            if (textView != null) {
                val data = ContentBinding(view as ConstraintLayout, imageView, textView)
                return CctvItemViewHolder(data)
            }
        }
        // i names the first of the two views that is missing. For example, it is R.id.txt_info
        // when the image was found but the text was not.
        val name = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    /**
     * Inflates the loading-state layout without attaching it, and wraps its root in a
     * ShimmerBinding.
     */
    override fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_loyalty_loading_state, parent, false)
        // The layout root must be a ShimmerFrameLayout, or the cast on the next line throws
        // ClassCastException.
        Objects.requireNonNull(inflate, "rootView")
        return ShimmerViewHolder(ShimmerBinding(inflate as ShimmerFrameLayout))
    }
}
