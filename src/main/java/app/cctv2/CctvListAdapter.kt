/*
 * Drives a RecyclerView in one of two fixed modes chosen by the constructor: mode 0 shows CCTV
 * rows built from CctvData, and mode 1 shows home-menu rows built from HomeMenu items. The same
 * stored mode steers both onCreateViewHolder and onBindViewHolder, so every item must match its
 * mode's type or the casts fail. Each holder's binding is assembled by looking up every child view
 * by ID, and a missing view fails with that ID's resource name. Clicks reach the constructor's
 * callback through a lambda stored in the holder; in mode 0 the binding-aware callback takes
 * precedence when it is set.
 */
package app.cctv2

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.anim.ClickHandler
import app.binding2.ItemCctvNearMeOnDetailBinding as CctvItemBinding
import app.common.loadImageResource
import app.dispatch3.ActionClickListener
import id.co.obtedex.model.HomeMenu
import id.co.obtedex.model.response.cctv.CctvData
import id.co.cyvaren.R
import app.loyalty.LoyaltyItemViewHolder
import menu.BottomSheetCctvBinding
import app.util6.gone
import app.util6.loadImage
import app.util6.visible

/**
 * The private primary constructor pairs a mode with the items and an Any-typed callback; the
 * public constructors below fix the mode and adapt their typed callbacks to this one.
 */
class CctvListAdapter private constructor(
    viewType: Int,
    val items: MutableList<Any>,
    private val onItemClick: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stored as a property because onCreateViewHolder's own viewType parameter shadows the name;
     * only this stored mode selects the layout and the binding code.
     */
    private val viewType = viewType

    /**
     * Set only by the binding-aware constructor; when it is non-null it replaces onItemClick for
     * mode-0 clicks.
     */
    private var onCctvClick: ((CctvItemBinding, CctvData) -> Unit)? = null

    /**
     * Mode 0 starts with an empty list, which callers fill through the public items property; the
     * wrapper casts each clicked item to CctvData.
     */
    constructor(onItemClick: (CctvData) -> Unit) : this(
        0,
        ArrayList(),
        { onItemClick(it as CctvData) }
    )

    /**
     * Mode 0, whose click also hands over the row's binding.
     */
    constructor(onCctvClick: (CctvItemBinding, CctvData) -> Unit) : this(0, ArrayList(), {}) {
        this.onCctvClick = onCctvClick
    }

    /**
     * In mode 1 the list is copied with toMutableList, so later changes to the caller's list are
     * not seen here.
     */
    constructor(
        items: List<Any>,
        onItemClick: (Any) -> Unit
    ) : this(
        1,
        items.toMutableList(),
        onItemClick
    )

    /**
     * Every mode, including any unexpected value, reports the full list size.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val cctvHolder = holder as CctvViewHolder
                val cctvData = items[position] as CctvData
                cctvHolder.binding.run {
                    cctvName.text = cctvData.cctvName
                    cityName.text = cctvData.cityName
                    // Only enabled cameras get an image and a click listener; disabled ones show
                    // the maintenance view instead.
                    if (cctvData.isEnabled) {
                        cctvUnderMaintenance.gone()
                        imgCctvNearMe.visible()
                        imgCctvNearMe.loadImage(
                            cctvData.imageCctv,
                            R.drawable.placeholder_cctv_small,
                            null,
                            null,
                            0,
                            true,
                        )
                        cctvHolder.itemView.setOnClickListener(
                            ActionClickListener(
                                cctvHolder,
                                cctvData
                            )
                        )
                    } else {
                        cctvUnderMaintenance.visible()
                        imgCctvNearMe.gone()
                        // Clearing the listener matters because holders are recycled: a row
                        // previously bound to an enabled camera would otherwise keep that camera's
                        // click listener.
                        cctvHolder.itemView.setOnClickListener(null)
                    }
                }
            }
            1 -> {
                val holder2 = holder as LoyaltyItemViewHolder
                val data = items[position] as HomeMenu
                holder2.binding.run {
                    // The click handler receives the position captured at bind time, and data
                    // supplies the icon resource and the label.
                    btnMenu.setOnClickListener(
                        ClickHandler(holder2, position)
                    )
                    imgMenu.loadImageResource(data.icon)
                    tvMenu.text = data.name
                }
            }
        }
    }

    /**
     * The viewType argument is ignored; the adapter's fixed mode decides which layout to inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(
                    R.layout.item_cctv_near_me_on_detail,
                    parent,
                    false
                )
                // Each required child is checked in turn while i holds the ID being checked, so at
                // the first missing view control falls through with i naming it; for example, a
                // missing iv_play leaves i = R.id.iv_play.
                var i = R.id.appCompatImageView
                val iv_close: ImageView? = ViewBindings.findChildViewById(view, i)
                if (iv_close != null) {
                    i = R.id.cctv_under_maintenance
                    val cctv_under_maintenance: ConstraintLayout? = ViewBindings.findChildViewById(view, i)
                    if (cctv_under_maintenance != null) {
                        i = R.id.frm_image
                        val frm_image: ConstraintLayout? = ViewBindings.findChildViewById(view, i)
                        if (frm_image != null) {
                            i = R.id.img_cctv_near_me
                            val img_cctv_near_me: ImageView? = ViewBindings.findChildViewById(view, i)
                            if (img_cctv_near_me != null) {
                                i = R.id.iv_play
                                val iv_play: ImageView? = ViewBindings.findChildViewById(view, i)
                                if (iv_play != null) {
                                    i = R.id.tv_cctv_detail_city
                                    val tv_cctv_detail_city: AppCompatTextView? = ViewBindings.findChildViewById(view, i)
                                    if (tv_cctv_detail_city != null) {
                                        i = R.id.tv_cctv_name
                                        val tv_cctv_name: AppCompatTextView? = ViewBindings.findChildViewById(view, i)
                                        if (tv_cctv_name != null) {
                                            val binding = CctvItemBinding(
                                                view as CardView,
                                                iv_close,
                                                cctv_under_maintenance,
                                                frm_image,
                                                img_cctv_near_me,
                                                iv_play,
                                                tv_cctv_detail_city,
                                                tv_cctv_name
                                            )
                                            // When onCctvClick is set, invoke returns Unit, which
                                            // is non-null, so onItemClick is skipped; only a null
                                            // onCctvClick lets the elvis fall back to onItemClick.
                                            return CctvViewHolder(binding) { onCctvClick?.invoke(binding, it) ?: onItemClick(it) }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the message names the resource of the
                // first missing ID.
                val name = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: ".plus(name))
            }
            // Mode 1 inflates the home-menu layout and requires btn_menu, img_menu and tv_menu.
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(
                    R.layout.item_menu_home,
                    parent,
                    false
                )
                var i = R.id.btn_menu
                val btn_menu: LinearLayout? = ViewBindings.findChildViewById(view, i)
                if (btn_menu != null) {
                    i = R.id.img_menu
                    val img_menu: ImageView? = ViewBindings.findChildViewById(view, i)
                    if (img_menu != null) {
                        i = R.id.tv_menu
                        val tv_menu: TextView? = ViewBindings.findChildViewById(view, i)
                        if (tv_menu != null) {
                            val binding = BottomSheetCctvBinding(
                                view as ConstraintLayout,
                                btn_menu,
                                img_menu,
                                tv_menu
                            )
                            // The callback receives an index, and items is read when the click
                            // happens, so the lookup reflects the list at that moment.
                            return LoyaltyItemViewHolder(binding) { onItemClick(items[it]) }
                        }
                    }
                }
                val name = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: ".plus(name))
            }
            else -> {
                // Any other mode value builds the same menu-row holder as mode 1, but
                // onBindViewHolder has no branch for it, so those rows are left unbound.
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(
                    R.layout.item_menu_home,
                    parent,
                    false
                )
                var i = R.id.btn_menu
                val btn_menu: LinearLayout? = ViewBindings.findChildViewById(view, i)
                if (btn_menu != null) {
                    i = R.id.img_menu
                    val img_menu: ImageView? = ViewBindings.findChildViewById(view, i)
                    if (img_menu != null) {
                        i = R.id.tv_menu
                        val tv_menu: TextView? = ViewBindings.findChildViewById(view, i)
                        if (tv_menu != null) {
                            val binding = BottomSheetCctvBinding(
                                view as ConstraintLayout,
                                btn_menu,
                                img_menu,
                                tv_menu
                            )
                            return LoyaltyItemViewHolder(binding) { onItemClick(items[it]) }
                        }
                    }
                }
                val name = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: ".plus(name))
            }
        }
    }
}
