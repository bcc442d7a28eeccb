package loyalty.menu

import android.widget.ImageView
import app.databinding.promo.HeaderBinding

/** The category icon of an item_menu_loyalty row (the ImageView the binding holds as content). */
val HeaderBinding.ivIconMenuLoyalty: ImageView
    get() = content as ImageView

/** Shows the drawable resource resId in target. */
fun ImageView.loadDrawable(resId: Int, target: ImageView) {
    target.setImageResource(resId)
}
