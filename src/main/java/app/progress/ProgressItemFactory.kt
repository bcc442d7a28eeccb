package app.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.co.braretro.base.BaseAdapterRecyclerView
import id.co.cyvaren.R

/**
 * Loading row of the Wi-Fi lists: a shimmering placeholder instead of the plain spinner.
 */
object ProgressItemFactory {
    fun create(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wifi_progress, parent, false)
        return BaseAdapterRecyclerView.ProgressViewHolder<Any>(view)
    }
}
