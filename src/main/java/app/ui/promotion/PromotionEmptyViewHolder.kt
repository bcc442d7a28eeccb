/*
 * Inflates the empty-state promotion layout by hand and wraps it in a binding, so callers get a
 * holder through create rather than the constructor.
 */
package app.ui.promotion

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemInboxEmptyBinding
import id.co.cyvaren.R

class PromotionEmptyViewHolder(
    binding: ItemInboxEmptyBinding
) : RecyclerView.ViewHolder(binding.root) {

   companion object{
       fun create(parent: ViewGroup): PromotionEmptyViewHolder{
           // Inflated with attachToRoot false so that RecyclerView attaches the view itself.
           val view = LayoutInflater.from(parent.context)
               .inflate(R.layout.item_promotion_empty,parent,false)
           // Fails fast, naming the missing resource, when the inflated layout has no image child.
           val image = ViewBindings.findChildViewById(view, R.id.image) as ImageView?
               ?: throw NullPointerException(
                   "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
               )
           val binding = ItemInboxEmptyBinding(view as ConstraintLayout, image, 2)
           return PromotionEmptyViewHolder(binding)
       }
   }
}
