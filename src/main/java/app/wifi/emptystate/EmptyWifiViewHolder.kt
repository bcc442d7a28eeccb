/*
 * Builds the row shown when the Wi-Fi list is empty. create inflates item_wifi_empty, checks that
 * the text, the bottom guideline and the image are present, and wraps them in a
 * VariantLayoutBinding. The holder's item view is that binding's container. A missing child ends
 * in a NullPointerException that names its resource.
 */
package app.wifi.emptystate

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding2.VariantLayoutBinding
import id.co.cyvaren.R

class EmptyWifiViewHolder(binding: VariantLayoutBinding) :
	RecyclerView.ViewHolder(binding.container) {
	companion object {
		fun create(parent: ViewGroup): EmptyWifiViewHolder {
			val inflater = LayoutInflater.from(parent.context)
			// attachToRoot is false because RecyclerView attaches item views itself.
			val view = inflater.inflate(R.layout.item_wifi_empty, parent, false)
			// Tracks the id of the child view being looked up, for the error message
			var viewId = R.id.appCompatTextView
			val textView: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.appCompatTextView)
			if (textView != null) {
				// The root is cast only after the text view is found, and it is passed as both the
				// first and the third binding argument.
				val layout = view as ConstraintLayout
				viewId = R.id.guideline_bottom
				val guideline: Guideline? = ViewBindings.findChildViewById(view, R.id.guideline_bottom)
				if (guideline != null) {
					viewId = R.id.img_cctv_favorite_empty
					val image: ImageView? = ViewBindings.findChildViewById(view, R.id.img_cctv_favorite_empty)
					if (image != null) {
						val binding = VariantLayoutBinding(layout, textView, layout, guideline, image, 2)
						return EmptyWifiViewHolder(binding)
					}
				}
			}
			// Reached only when a lookup returned null; viewId still holds the id of the child
			// that failed.
			val resourceName = view.resources.getResourceName(viewId)
			throw NullPointerException("Missing required view with ID: " + resourceName)
		}
	}
}
