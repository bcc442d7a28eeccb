/*
 * Builds RecyclerView rows for one of two lists, chosen once by the constructor's type: 0 gives
 * link-web session rows with a sign-out button, and any other value gives wifi region rows. Each
 * create method inflates a layout, looks up its required child views by id and wraps them in a
 * hand-built binding, throwing with the resource name of the first view that is missing. The base
 * adapter supplies the items list and decides when item, empty and progress holders are needed.
 * onBindViewHolder then casts both holder and item to the kind the type promises, and onItemClick
 * reaches either the sign-out button or the region row click.
 */
package app.linkweb

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.linkweb.LinkWebItemBinding as ItemCctvRouteEmptyBinding
import app.databinding.promo.RootBinding
import app.databinding.wifi.ItemWifiRegionBinding
import app.progress.ProgressItemFactory
import id.co.braretro.base.BaseAdapterRecyclerView
import app.wifi.emptystate.EmptyWifiViewHolder
import app.wifi.region.WifiRegionViewHolder
import id.co.obtedex.model.response.linkweb.LinkWebDataModel
import id.co.obtedex.model.response.wifi.WifiCityData
import id.co.cyvaren.R

/**
 * type is fixed for the adapter's life, so every holder it creates and every entry in items must
 * match that one branch; a mismatched item throws ClassCastException when it is bound.
 */
class LinkWebAdapter(val onItemClick: (LinkWebDataModel) -> Unit, val type: Int) : BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>() {

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when(type) {
            0 -> {}
            else -> {}
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (type) {
            1 -> {}
            else -> {}
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Id of the first required child view that is missing from the inflated layout
        var missingId = R.id.img_wifi
        when (type) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_link_web, parent, false)
                // Each later lookup sets missingId just before it runs, so a null result falls out
                // of the nested ifs to the throw below with that id; bt_sign_out, looked up first,
                // is set in the else instead.
                val btSignOut = ViewBindings.findChildViewById(view, R.id.bt_sign_out) as Button?
                if (btSignOut != null) {
                    val imgWifi = ViewBindings.findChildViewById(view, R.id.img_wifi) as ImageView?
                    if (imgWifi != null) {
                        missingId = R.id.tv_device
                        val tvDevice = ViewBindings.findChildViewById(view, R.id.tv_device) as TextView?
                        if (tvDevice != null) {
                            missingId = R.id.tv_login_time
                            val tvLoginTime = ViewBindings.findChildViewById(view, R.id.tv_login_time) as TextView?
                            if (tvLoginTime != null) {
                                missingId = R.id.view_change_password
                                val viewChangePassword: View? = ViewBindings.findChildViewById(view, R.id.view_change_password)
                                if (viewChangePassword != null) {
                                    // All five views were found; the root cast throws
                                    // ClassCastException if the layout's root is not a
                                    // ConstraintLayout.
                                    val binding = ItemCctvRouteEmptyBinding(
                                        view as ConstraintLayout,
                                        btSignOut,
                                        imgWifi,
                                        tvDevice,
                                        tvLoginTime,
                                        viewChangePassword
                                    )
                                    return LinkWebViewHolder(binding)
                                }
                            }
                        }
                    }
                } else {
                    missingId = R.id.bt_sign_out
                }
                // Reached only when a lookup returned null; getResourceName turns the id into
                // package:type/entry text for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_wifi_region, parent, false)
                val imgArrow = ViewBindings.findChildViewById(view, R.id.img_arrow) as ImageView?
                if (imgArrow != null) {
                    val imgWifi = ViewBindings.findChildViewById(view, R.id.img_wifi) as ImageView?
                    if (imgWifi != null) {
                        missingId = R.id.tv_region_name
                        val tvRegionName = ViewBindings.findChildViewById(view, R.id.tv_region_name) as TextView?
                        if (tvRegionName != null) {
                            val binding = ItemWifiRegionBinding(view as ConstraintLayout, imgArrow, imgWifi, tvRegionName)
                            // onItemClick is declared for LinkWebDataModel; under type erasure
                            // this cast is unchecked, so it succeeds here and the holder will call
                            // it with WifiCityData.
                            return WifiRegionViewHolder(binding, onItemClick as (WifiCityData) -> Unit)
                        }
                    }
                } else {
                    missingId = R.id.img_arrow
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    /**
     * position indexes the base class's items list directly, and the item is cast to the model
     * that matches type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                (holder as LinkWebViewHolder).bind(items[position] as LinkWebDataModel, onItemClick)
            }
            else -> {
                val wifiHolder = holder as WifiRegionViewHolder
                val data = items[position] as WifiCityData
                wifiHolder.binding.tvRegionName.text = data.name
                // The listener is set again on each bind, so a recycled row calls back with the
                // data it shows now, not the data it showed before.
                wifiHolder.itemView.setOnClickListener { wifiHolder.clickListener(data) }
            }
        }

    }

    /**
     * Type 0 checks its single tv_device view the same way onCreateItemViewHolder does; every
     * other type delegates to EmptyWifiViewHolder.create.
     */
    override fun onCreateEmptyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_link_web_empty, parent, false)
                val tvDevice = ViewBindings.findChildViewById(view, R.id.tv_device) as TextView?
                if (tvDevice == null) {
                    val resourceName = view.resources.getResourceName(R.id.tv_device)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                EmptyViewHolder(RootBinding(view as ConstraintLayout, tvDevice, 1))
            }
            else -> EmptyWifiViewHolder.create(parent)
        }
    }

    override fun onCreateProgressViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return when (type) {
            // Unlike the other methods this splits on 1, not 0: type 1 gets ProgressItemFactory's
            // holder, and every other value, including 0, inflates base_adapter_recycler_progress.
            1 -> ProgressItemFactory.create(parent)
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val itemView = inflater.inflate(R.layout.base_adapter_recycler_progress, parent, false)
                ProgressViewHolder<Any>(itemView)
            }
        }
    }
}
