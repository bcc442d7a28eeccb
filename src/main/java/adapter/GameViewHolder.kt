/*
 * Holds a header binding as a list row; its root must be a LinearLayout, and TYPE 0 selects this
 * row.
 */
package adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.promo.HeaderBinding

class GameViewHolder(val binding: HeaderBinding) :
    RecyclerView.ViewHolder(binding.root as LinearLayout
    ) {
    companion object {
        const val TYPE = 0
    }
}
