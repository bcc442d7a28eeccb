/*
 * Builds and binds rows for one of two lists. The list is chosen once by the constructor's
 * viewType, not per item: 0 gives game rows and 1 gives Wi-Fi zone rows. Each create and bind
 * method switches on that same property, so item, empty-state and progress holders and the
 * bind-time casts all follow one choice. Item and empty rows are inflated by hand, and each
 * required child view is looked up in turn. Taps are routed through ActionClickListener with the
 * row's data.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import id.co.braretro.base.BaseAdapterRecyclerView
import app.binding2.VariantLayoutBinding
import app.util6.loadImage
import app.databinding.promo.HeaderBinding
import databinding.WifiZoneBinding
import app.wifi.emptystate.EmptyWifiViewHolder
import id.co.obtedex.model.response.wifi.WifiLocationData
import id.co.cyvaren.R
import app.dispatch3.ActionClickListener
import data.model.GamesDataModel
import extensions.colorFromRes
import androidx.viewbinding.ViewBindings as ViewLookup
import app.progress.ProgressItemFactory
import wifilocation.WifiZoneViewHolder

// viewType selects the list shown: 0 for games, 1 for Wi-Fi zones.
public class ZoneListAdapter(
    val clickListener: (Nothing) -> Unit,
    val viewType: Int
) :
    BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>() {

    /**
     * Ignores the viewType parameter and switches on the adapter's own viewType, so every item row
     * in one adapter has the same layout; any value other than 0 falls to the Wi-Fi branch.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            GameViewHolder.TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_games, parent, false)
                // missingId is set to each ID just before that view is looked up, so when a lookup
                // returns null the exception below names it; e.g. if iv_game is found but tv_name
                // is not, missingId is tv_name.
                var missingId = R.id.iv_game
                val ivGame = ViewLookup.findChildViewById(view, R.id.iv_game) as AppCompatImageView?
                if (ivGame != null) {
                    missingId = R.id.tv_name
                    val tvName = ViewLookup.findChildViewById(view, R.id.tv_name) as TextView?
                    if (tvName != null) {
                        // The root is cast to LinearLayout, so item_games needs one at its root or
                        // this cast throws ClassCastException.
                        val binding = HeaderBinding(view as LinearLayout, ivGame, tvName)
                        return GameViewHolder(binding)
                    }
                }
                // Reached only when a required child is null; getResourceName turns the numeric ID
                // into its resource name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // Wi-Fi rows need four children, checked in the order pin image, address, name,
                // status; the first one missing ends the chain and is the one reported.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wifi_zones, parent, false)
                var missingId = R.id.img_pin_location
                val imgPinLocation = ViewLookup.findChildViewById(view, R.id.img_pin_location) as ImageView?
                if (imgPinLocation != null) {
                    missingId = R.id.tv_address_zone
                    val tvAddressZone = ViewLookup.findChildViewById(view, R.id.tv_address_zone) as TextView?
                    if (tvAddressZone != null) {
                        missingId = R.id.tv_name_zone
                        val tvNameZone = ViewLookup.findChildViewById(view, R.id.tv_name_zone) as TextView?
                        if (tvNameZone != null) {
                            missingId = R.id.tv_status
                            val tvStatus = ViewLookup.findChildViewById(view, R.id.tv_status) as TextView?
                            if (tvStatus != null) {
                                // The root must be a ConstraintLayout for this cast to succeed.
                                val binding = WifiZoneBinding(
                                    view as ConstraintLayout,
                                    imgPinLocation,
                                    tvAddressZone,
                                    tvNameZone,
                                    tvStatus
                                )
                                // clickListener is declared as taking Nothing, so it is cast here
                                // to the WifiLocationData listener type that the Wi-Fi holder
                                // takes.
                                return WifiZoneViewHolder(binding, clickListener as (WifiLocationData) -> Unit)
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    /**
     * Empty-state rows follow the same split: games inflate item_games_empty and check three
     * children, while any other viewType delegates to EmptyWifiViewHolder.create.
     */
    override fun onCreateEmptyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        when (viewType) {
            GameViewHolder.TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_games_empty, parent, false)
                var missingId = R.id.appCompatTextView
                val appCompatTextView =
                    ViewLookup.findChildViewById(view, R.id.appCompatTextView) as AppCompatTextView?
                if (appCompatTextView != null) {
                    // This same ConstraintLayout root is passed in two argument positions of the
                    // binding below.
                    val layout = view as ConstraintLayout
                    missingId = R.id.guideline_bottom
                    val guidelineBottom = ViewLookup.findChildViewById(view, R.id.guideline_bottom) as Guideline?
                    if (guidelineBottom != null) {
                        missingId = R.id.img_cctv_favorite_empty
                        val imgEmpty = ViewLookup.findChildViewById(view, R.id.img_cctv_favorite_empty) as ImageView?
                        if (imgEmpty != null) {
                            val binding =
                                VariantLayoutBinding(layout, appCompatTextView, layout, guidelineBottom, imgEmpty, 1)
                            return EmptyViewHolder(binding)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> return EmptyWifiViewHolder.create(parent)
        }
    }

    /**
     * Only viewType 1 uses ProgressItemFactory; 0 and any other value inflate the shared base
     * progress layout into the base ProgressViewHolder.
     */
    override fun onCreateProgressViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> ProgressItemFactory.create(parent)
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.base_adapter_recycler_progress, parent, false)
                BaseAdapterRecyclerView.ProgressViewHolder<Any>(view)
            }
        }

    /**
     * Casts both holder and item from viewType alone, so items must hold GamesDataModel for 0 and
     * WifiLocationData otherwise, and the holder must be the matching type created above.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (viewType) {
            GameViewHolder.TYPE -> {
                with(holder as GameViewHolder) {
                    val data = items[position] as GamesDataModel
                    // The title goes into binding.title, and the asset URL is loaded into the
                    // image with a thumbnail placeholder resource.
                    binding.title.text = data.title
                    (binding.content as AppCompatImageView).loadImage(
                        data.assetUrl as String,
                        R.drawable.placeholder_thumbnail_on_detail
                    )
                    // Game rows give ActionClickListener the adapter's clickListener together with
                    // the bound item.
                    itemView.setOnClickListener(ActionClickListener(clickListener, data))
                }
            }
            else -> {
                with(holder as WifiZoneViewHolder) {
                    val data = items[position] as WifiLocationData
                    (binding.name as TextView).text = data.name
                    (binding.address as TextView).text = data.address
                    // Both branches set the same status text; only the color differs, with
                    // color_on when online and color_off when offline.
                    if (data.isOnline) {
                        (binding.status as TextView).text = data.textStatus
                        (binding.status as TextView).setTextColor(colorFromRes(R.color.color_on))
                    } else {
                        (binding.status as TextView).text = data.textStatus
                        (binding.status as TextView).setTextColor(colorFromRes(R.color.color_off))
                    }
                    // Wi-Fi rows pass the holder itself rather than the adapter's listener; that
                    // holder was built with clickListener in onCreateItemViewHolder.
                    itemView.setOnClickListener(ActionClickListener(this, data))
                }
            }
        }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (viewType) {
            GameViewHolder.TYPE -> {
                val viewHolder = (holder as? EmptyViewHolder)
            }
            else -> {
                val viewHolder = (holder as? EmptyWifiViewHolder)
            }
        }
    }

}
