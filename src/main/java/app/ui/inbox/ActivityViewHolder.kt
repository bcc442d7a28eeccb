/*
 * Row holder that passes the CardBinding root to RecyclerView as its item view and keeps the
 * Activity.
 */
package app.ui.inbox

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardBinding

class ActivityViewHolder(val binding: CardBinding, val activity: Activity) : RecyclerView.ViewHolder(( binding.root)) {

	companion object {
		const val DEFAULT_VIEW_TYPE = 0
	}
}
