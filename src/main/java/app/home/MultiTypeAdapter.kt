/*
 * Drives one of three unrelated lists (CCTV routes, inbox messages or promotion categories),
 * picked once by the public constructor used and kept in viewType. Items live in the base adapter.
 * This class overrides its data, empty-state and progress holder factories plus the bind and
 * attach hooks, and each of them branches on the stored kind instead of RecyclerView's per-item
 * view type. Data-row holders are built by finding each required child by id and throwing a
 * NullPointerException that names the first missing one. The callback is stored as Any and cast
 * back to the constructor's type when holders are created.
 */
package app.home

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import id.co.braretro.base.BaseAdapterRecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.CardBinding
import app.binding2.ItemInboxEmptyBinding
import app.binding2.LoyaltyCardBinding
import app.binding2.PromotionCardBinding as ViewCardUserBinding

import app.cctv.CctvRouteListener
import app.common.AppContextProvider
import app.common.DateUtils
import app.common.DialogClickListener
import app.databinding.promo.AdsBinding
import id.co.cyvaren.databinding.ItemCctvRouteEmptyBinding
import app.dispatch3.ActionClickListener
import callback.PromotionCallback
import app.ui.inbox.ActivityViewHolder
import app.ui.inbox.ItemViewHolder
import app.ui.promotion.PromotionEmptyViewHolder
import app.ui.promotion.ItemViewHolder as PromotionViewHolder
import app.ui.promotion.ShimmerViewHolder
import android.text.TextUtils as StringUtils
import app.util6.gone
import app.util6.loadImage
import app.util6.visible

import id.co.obtedex.model.response.cctv.CctvRouteData
import id.co.obtedex.model.response.inbox.InboxData
import id.co.obtedex.model.response.promotions.PromotionsByCategories
import id.co.cyvaren.R

// viewType selects the list shown: 0 = CCTV routes, 1 = inbox, 2 = promotions
class MultiTypeAdapter private constructor(val viewType: Int, val callback: Any) :
    BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>() {


    /**
     * Kotlin picks one of these three by the argument's static type, which fixes viewType for the
     * adapter's lifetime: 0 (shared with both CCTV holders' VIEW_TYPE), 1 or 2. The callback is
     * later cast back to that same type, so it has to arrive through the matching constructor.
     */
    constructor(callback: CctvRouteListener) : this(CctvRouteViewHolder.VIEW_TYPE, callback)
    constructor(callback: Activity) : this(1, callback)
    constructor(callback: PromotionCallback) : this(2, callback)

    /**
     * Branches on the adapter's fixed list kind, then casts both the holder and items[position]
     * without checks; a holder or item of another family reaching this method throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            CctvRouteViewHolder.VIEW_TYPE -> {
                val myHolder = holder as CctvRouteViewHolder
                val data = items[position] as CctvRouteData
                myHolder.binding.run {
                    labelText.text = data.name
                    (textThree as TextView).text = myHolder.itemView.context.getString(
                        R.string.cr_count_selected_cctv,
                        data.cctvCount.toString()
                    )
                    (textTwo as TextView).text = data.locationName
                    // Builds a static map request centred on the destination, with a grey marker
                    // labelled S at the source and one labelled D at the destination, sized
                    // 180x130 at scale 2 (360x260 pixels) as JPEG, with the key read from the
                    // GEO_API_KEY string resource; the error and placeholder drawables cover a
                    // failed or pending load.
                    imageFour.loadImage(
                        "https://maps.googleapis.com/maps/api/staticmap?zoom=17&size=180x130&scale=2&center=${data.destinationLatitude},${data.destinationLongitude}&markers=size:mid|label:S|color:0xc4c4c4|${data.sourceLatitude},${data.sourceLongitude}&markers=size:mid|label:D|${data.destinationLatitude},${data.destinationLongitude}&format=jpg&key=${AppContextProvider.getString(R.string.GEO_API_KEY)}",
                        errorImg = R.drawable.bg_cctv_under_maintance,
                        placeHolderImg = R.drawable.img_load_cctv,
                    )

                    // imageTwo, imageOne and, further down, the whole row each get a
                    // CctvRouteClickListener for the same holder and route, told apart only by the
                    // codes 0, 1 and 2.
                    imageTwo.setOnClickListener(
                        CctvRouteClickListener(
                            myHolder,
                            data,
                            0
                        )
                    )
                    imageOne.setOnClickListener(
                        CctvRouteClickListener(
                            myHolder,
                            data,
                            1
                        )
                    )

                    // The condition reduces to statusPremium || enable. There are three cases. A
                    // premium route shows both image buttons and hides iconView and textOne. A
                    // non-premium, enabled route runs this block and then loses imageTwo below. A
                    // non-premium, disabled route skips it, shows iconView and textOne, hides both
                    // buttons and makes the row call clearRoutes. Each case sets all four views
                    // and the row listener, so a recycled holder carries nothing over from its
                    // previous route.
                    if (data.statusPremium || !data.statusPremium && data.enable) {
                        myHolder.itemView.setOnClickListener(
                            CctvRouteClickListener(
                                myHolder,
                                data,
                                2
                            )
                        )
                        (iconView as View).gone()
                        (textOne as View).gone()
                        imageTwo.visible()
                        imageOne.visible()
                    }

                    // Runs after the block above, so for an enabled non-premium route imageTwo
                    // ends hidden even though it was just made visible.
                    if (!data.statusPremium) {
                        imageTwo.gone()
                        if (!data.enable) {
                            (iconView as View).visible()
                            (textOne as View).visible()
                            imageOne.gone()

                            // A disabled route's row replaces any code-2 listener left by a
                            // previous bind and only asks the callback to clear routes.
                            myHolder.itemView.setOnClickListener {
                                myHolder.callback.clearRoutes()
                            }
                        }
                    }
                }
            }
            // Inbox rows: the type string is both the badge text and its colour key, compared
            // exactly and case-sensitively, so "info" gets orange, "promo" bluey green and any
            // other value iris.
            1 -> {
                val myHolder = holder as ActivityViewHolder
                val data = items[position] as InboxData
                myHolder.binding.run {
                    titleText.text = data.type
                    when {
                        data.type == "info" -> this.titleText.setBackgroundResource(R.drawable.bg_rounded_orange)
                        data.type == "promo" -> this.titleText.setBackgroundResource(R.drawable.bg_rounded_bluey_green)
                        else -> this.titleText.setBackgroundResource(R.drawable.bg_rounded_iris)
                    }
                    // Reformats createdAt from yyyy-MM-dd HH:mm:ss into day, full month name, year
                    // and hour:minute; TextUtils.isEmpty also treats null as empty, and in that
                    // case the text is not set.
                    if (!TextUtils.isEmpty(data.createdAt)) {
                        (leftCard as TextView).text = DateUtils.reformatDate(
                            data.createdAt,
                            "yyyy-MM-dd HH:mm:ss",
                            "dd MMMM yyyy kk:mm"
                        )
                    }
                    // Sets the end drawable ic_notif_not_read, loaded through the application
                    // context, only when isRead is true; the false case sets no drawable.
                    if (data.isRead) {
                        titleText.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(AppContextProvider.getContext(), R.drawable.ic_notif_not_read),
                            null
                        )
                    }

                    // A non-empty imageUrl is loaded with the banner placeholder for both loading
                    // and error, with middleView handed over as the progress view, and iconView is
                    // shown; otherwise iconView is gone and takes no space.
                    if (!StringUtils.isEmpty(data.imageUrl)) {
                        iconView.loadImage(
                            data.imageUrl,
                            R.drawable.place_holder_slide_banner,
                            middleView as ProgressBar,
                            errorImg = R.drawable.place_holder_slide_banner
                        )
                        iconView.visible()
                    } else {
                        iconView.gone()
                    }
                    (rightCard as TextView).text = data.title
                    subtitleText.text = data.body


                    // Inside run, this is the binding rather than the adapter, so
                    // DialogClickListener receives the row's views, its holder and the message.
                    myHolder.itemView.setOnClickListener(DialogClickListener(this, myHolder, data))
                }
            }
            else -> {
                // Promotion rows: each category row reuses its holder's own nested adapter,
                // presenter, attaching it to rvItemPromotions and replacing its items with the
                // category's list on every bind.
                val myHolder = holder as PromotionViewHolder
                val data = items[position] as PromotionsByCategories
                myHolder.binding.run {
                    tvCategories.text = data.categories
                    rvItemPromotions.adapter = myHolder.presenter
                    myHolder.presenter.setItems(data.data)
                    if (data.seeMore) {
                        tvSeeMore.visible()
                    } else tvSeeMore.gone()
                    // Set regardless of seeMore; a gone view receives no touches, so it only fires
                    // while tvSeeMore is shown.
                    tvSeeMore.setOnClickListener(ActionClickListener(myHolder, data))
                    // A null count hides tvCount with INVISIBLE rather than GONE, keeping its
                    // space in the layout. Otherwise the count's text is used as a format pattern
                    // with no arguments, so a count of 12 prints "12".
                    if (data.promotionCount != null) {
                        tvCount.text = String.format(data.promotionCount.toString())
                        tvCount.visible()
                    } else tvCount.visibility = View.INVISIBLE
                }
            }
        }
    }


    /**
     * Only the CCTV list wires anything on attach: a holder of the empty-state type gets its button
     * to call onCreateCctvRoute. Every list also attaches the base adapter's progress row, which is
     * none of their own holder types.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (viewType) {
            CctvRouteEmptyViewHolder.VIEW_TYPE -> {
                // Safe casts let every other holder kind, including data rows and the progress
                // row, fall through as null and get nothing.
                val myHolder = holder as? CctvRouteEmptyViewHolder
                // The empty-state button calls the listener's reload(); it is set again on every
                // attach, replacing the previous listener.
                myHolder?.binding?.btnCreateCctvRoute?.setOnClickListener { myHolder.callback.reload() }
            }
            1 -> {
                val myHolder = holder as? ItemViewHolder
            }
            else -> {
                val myHolder = holder as? PromotionEmptyViewHolder
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (viewType) {
            2 -> {
                val myHolder = holder as? ShimmerViewHolder
            }
            else->{}
        }
    }

    /**
     * The RecyclerView viewType parameter shadows the property and is ignored. this.viewType alone
     * decides the layout, so every data row of one adapter gets the same holder class. Each branch
     * inflates without attaching to parent, because RecyclerView adds the view itself, then checks
     * the required children one by one.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            CctvRouteViewHolder.VIEW_TYPE -> {
                val listener = callback as CctvRouteListener
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cctv_route, parent, false)
                // missingId is moved to the next id before each lookup, so when a lookup returns
                // null the id left in it is the first missing view. For example, if btn_delete is
                // found but btn_edit is absent, missingId stays R.id.btn_edit and the message
                // names it.
                var missingId = R.id.btn_delete
                // findChildViewById searches below the inflated root. The nullable cast still
                // throws ClassCastException, not the missing-view error, if the id belongs to a
                // different widget class.
                val btnDelete = ViewBindings.findChildViewById(view, R.id.btn_delete) as ImageView?
                if (btnDelete != null) {
                    missingId = R.id.btn_edit
                    val btnEdit = ViewBindings.findChildViewById(view, R.id.btn_edit) as ImageView?
                    if (btnEdit != null) {
                        missingId = R.id.cons_title
                        val consTitle = ViewBindings.findChildViewById(view, R.id.cons_title) as ConstraintLayout?
                        if (consTitle != null) {
                            missingId = R.id.cons_watermark
                            val consWatermark =
                                ViewBindings.findChildViewById(view, R.id.cons_watermark) as ConstraintLayout?
                            if (consWatermark != null) {
                                missingId = R.id.ic_location
                                val icLocation = ViewBindings.findChildViewById(view, R.id.ic_location) as ImageView?
                                if (icLocation != null) {
                                    missingId = R.id.img_cctv_route
                                    val imgCctvRoute =
                                        ViewBindings.findChildViewById(view, R.id.img_cctv_route) as ImageView?
                                    if (imgCctvRoute != null) {
                                        missingId = R.id.iv_cyvaren_premium
                                        val ivCyvarenPremium = ViewBindings.findChildViewById(
                                            view,
                                            R.id.iv_cyvaren_premium
                                        ) as AppCompatImageView?
                                        if (ivCyvarenPremium != null) {
                                            missingId = R.id.parent_cctv_selected
                                            val parentCctvSelected = ViewBindings.findChildViewById(
                                                view,
                                                R.id.parent_cctv_selected
                                            ) as LinearLayout?
                                            if (parentCctvSelected != null) {
                                                missingId = R.id.tv_cctv_detail_city
                                                val tvGardeVoCity = ViewBindings.findChildViewById(
                                                    view,
                                                    R.id.tv_cctv_detail_city
                                                ) as AppCompatTextView?
                                                if (tvGardeVoCity != null) {
                                                    missingId = R.id.tv_cctv_route_name
                                                    val tvCctvRouteName = ViewBindings.findChildViewById(
                                                        view,
                                                        R.id.tv_cctv_route_name
                                                    ) as TextView?
                                                    if (tvCctvRouteName != null) {
                                                        missingId = R.id.tv_count_cctv
                                                        val tvCountCctv = ViewBindings.findChildViewById(
                                                            view,
                                                            R.id.tv_count_cctv
                                                        ) as AppCompatTextView?
                                                        if (tvCountCctv != null) {
                                                            // Arguments are positional and several share a type
                                                            // (btnDelete, btnEdit, icLocation and imgCctvRoute
                                                            // are all ImageView), so a reordering still compiles
                                                            // but binds the wrong views; this order has to match
                                                            // LoyaltyCardBinding's constructor.
                                                            val binding = LoyaltyCardBinding(
                                                                view as CardView, btnDelete, btnEdit,
                                                                consTitle, consWatermark, icLocation, imgCctvRoute,
                                                                ivCyvarenPremium, parentCctvSelected,
                                                                tvGardeVoCity, tvCctvRouteName, tvCountCctv
                                                            )
                                                            return CctvRouteViewHolder(binding, listener)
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
                // Reached only when some lookup returned null; getResourceName yields the full
                // package:id/name form for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            1 -> {
                // The inbox list's callback is the Activity, which its holder receives in place of
                // a listener.
                val activity = callback as Activity
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_inbox, parent, false)
                var missingId = R.id.cons_content
                val consContent = ViewBindings.findChildViewById(view, R.id.cons_content) as ConstraintLayout?
                if (consContent != null) {
                    // The root is cast only after cons_content is found, and it is passed to
                    // CardBinding twice, as its root and as its third argument.
                    val root = view as ConstraintLayout
                    missingId = R.id.cv_img_inbox
                    val cvImgInbox = ViewBindings.findChildViewById(view, R.id.cv_img_inbox) as CardView?
                    if (cvImgInbox != null) {
                        missingId = R.id.img_notification_type
                        val imgNotificationType =
                            ViewBindings.findChildViewById(view, R.id.img_notification_type) as TextView?
                        if (imgNotificationType != null) {
                            missingId = R.id.img_notifikasi
                            val imgNotifikasi = ViewBindings.findChildViewById(view, R.id.img_notifikasi) as ImageView?
                            if (imgNotifikasi != null) {
                                missingId = R.id.progressBar
                                val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                                if (progressBar != null) {
                                    missingId = R.id.tv_content_inbox
                                    val tvContentInbox =
                                        ViewBindings.findChildViewById(view, R.id.tv_content_inbox) as TextView?
                                    if (tvContentInbox != null) {
                                        missingId = R.id.tv_time_notification
                                        val tvTimeNotification =
                                            ViewBindings.findChildViewById(view, R.id.tv_time_notification) as TextView?
                                        if (tvTimeNotification != null) {
                                            missingId = R.id.tv_title_inbox
                                            val tvTitleInbox =
                                                ViewBindings.findChildViewById(view, R.id.tv_title_inbox) as TextView?
                                            if (tvTitleInbox != null) {
                                                val binding = CardBinding(
                                                    root, consContent, root, cvImgInbox, imgNotificationType,
                                                    imgNotifikasi, progressBar, tvContentInbox, tvTimeNotification,
                                                    tvTitleInbox
                                                )
                                                return ActivityViewHolder(binding, activity)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // Promotion rows check four children, then wrap them in AdsBinding and hand the
                // PromotionCallback to the holder.
                val listener = callback as PromotionCallback
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_promotions, parent, false)
                var missingId = R.id.rv_item_promotions
                val rvItemPromotions = ViewBindings.findChildViewById(view, R.id.rv_item_promotions) as RecyclerView?
                if (rvItemPromotions != null) {
                    missingId = R.id.tv_categories
                    val tvCategories = ViewBindings.findChildViewById(view, R.id.tv_categories) as TextView?
                    if (tvCategories != null) {
                        missingId = R.id.tv_count
                        val tvCount = ViewBindings.findChildViewById(view, R.id.tv_count) as TextView?
                        if (tvCount != null) {
                            missingId = R.id.tv_see_more
                            val tvSeeMore = ViewBindings.findChildViewById(view, R.id.tv_see_more) as TextView?
                            if (tvSeeMore != null) {
                                val binding = AdsBinding(
                                    view as ConstraintLayout, rvItemPromotions, tvCategories, tvCount, tvSeeMore
                                )
                                return PromotionViewHolder(binding, listener)
                            }
                        }
                    }
                }
                // Same first-missing reporting as the other two branches.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    /**
     * Builds the empty-state holder for the fixed list kind. The CCTV and inbox layouts are
     * checked here, while the promotion holder inflates itself through create.
     */
    override fun onCreateEmptyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        when (viewType) {
            CctvRouteEmptyViewHolder.VIEW_TYPE -> {
                val listener = callback as CctvRouteListener
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_cctv_route_empty, parent, false)
                // The five found views are only checked for presence; the binding is then built
                // separately by ItemCctvRouteEmptyBinding.bind on the root.
                var missingId = R.id.appCompatTextView
                val appCompatTextView =
                    ViewBindings.findChildViewById(view, R.id.appCompatTextView) as AppCompatTextView?
                if (appCompatTextView != null) {
                    missingId = R.id.btn_create_cctv_route
                    val btnCreateCctvRoute = ViewBindings.findChildViewById(view, R.id.btn_create_cctv_route) as Button?
                    if (btnCreateCctvRoute != null) {
                        missingId = R.id.guideline_top
                        val guidelineTop = ViewBindings.findChildViewById(view, R.id.guideline_top) as Guideline?
                        if (guidelineTop != null) {
                            missingId = R.id.image_cctv_route
                            val imageCctvRoute = ViewBindings.findChildViewById(view, R.id.image_cctv_route) as ImageView?
                            if (imageCctvRoute != null) {
                                missingId = R.id.tv_description
                                val tvDescription =
                                    ViewBindings.findChildViewById(view, R.id.tv_description) as AppCompatTextView?
                                if (tvDescription != null) {
                                    val binding = ItemCctvRouteEmptyBinding.bind(
                                        view as ConstraintLayout
                                    )
                                    // The holder keeps the CctvRouteListener so
                                    // onViewAttachedToWindow can wire the create button to it.
                                    return CctvRouteEmptyViewHolder(binding, listener)
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_inbox_empty_state, parent, false)
                // Only img_inbox_empty is required, so this branch reports it directly without a
                // missingId chain.
                val imgInboxEmpty = ViewBindings.findChildViewById(view, R.id.img_inbox_empty) as ImageView?
                if (imgInboxEmpty == null) {
                    val resourceName = view.resources.getResourceName(R.id.img_inbox_empty)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val binding = ItemInboxEmptyBinding(view as ConstraintLayout, imgInboxEmpty, 1)
                // No callback is passed; the inbox empty row has no click handling here.
                return ItemViewHolder(binding)
            }
            else -> return PromotionEmptyViewHolder.create(parent)
        }
    }

    /**
     * Promotion lists show a shimmer row built from PromotionCardBinding (imported as
     * ViewCardUserBinding); the CCTV and inbox lists share the base adapter's plain progress
     * layout.
     */
    override fun onCreateProgressViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> ShimmerViewHolder(
                ViewCardUserBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> BaseAdapterRecyclerView.ProgressViewHolder<Any>(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.base_adapter_recycler_progress, parent, false
                )
            )
        }
    }
}
