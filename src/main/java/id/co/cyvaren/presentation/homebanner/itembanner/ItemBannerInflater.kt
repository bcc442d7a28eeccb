/*
 * Inflates fragment_item_banner and returns its generated binding, after checking that cardView,
 * img_banner and txt_interesting exist in the inflated tree. A missing view throws a
 * NullPointerException that names its resource, so a layout mismatch fails at inflation rather
 * than on first use.
 */
package id.co.cyvaren.presentation.homebanner.itembanner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import id.co.cyvaren.R
import id.co.cyvaren.databinding.FragmentItemBannerBinding

object ItemBannerInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentItemBannerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentItemBannerBinding {
        // Inflating with attach false always returns the layout root. When attaching is requested,
        // it is added by hand below, so parent must be non-null then or !! throws.
        val view = inflater.inflate(R.layout.fragment_item_banner, parent, false)
        if (attachToParent) parent!!.addView(view)

        // The looked-up views are not kept. The lookups only check the ids before bind() builds
        // the binding.
        val cardview = ViewBindings.findChildViewById<CardView>(view, R.id.cardView) ?: return missingId(view, R.id.cardView)
        val img_banner = ViewBindings.findChildViewById<ImageView>(view, R.id.img_banner) ?: return missingId(view, R.id.img_banner)
        val txt_interesting = ViewBindings.findChildViewById<TextView>(view, R.id.txt_interesting) ?: return missingId(view, R.id.txt_interesting)

        return FragmentItemBannerBinding.bind(view)
    }

    /**
     * The Nothing return type lets this sit after ?: with return in place of a binding value.
     */
    private fun missingId(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
