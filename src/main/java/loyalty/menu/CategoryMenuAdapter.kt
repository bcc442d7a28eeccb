/*
 * Shows loyalty reward categories as a grid or list of icon-and-label rows, where each category's
 * icon is picked by matching its nickname against known category names. Callers fill the public
 * `items` list and flip `showAll`. `getItemCount` then decides how many of those items are shown.
 * `onCreateViewHolder` builds each row's binding by hand and hands the click callback to the
 * holder. `onBindViewHolder` fills the row and routes taps back through that callback.
 */
package loyalty.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings
import app.common.AppContextProvider
import app.databinding.promo.HeaderBinding

import id.co.obtedex.model.response.rewards.CategoryData
import id.co.cyvaren.R

/**
 * `onClickItem` is not called by the adapter directly; it is stored in every `CategoryViewHolder`
 * and invoked from the row's click listener.
 */
class CategoryMenuAdapter(val onClickItem: (CategoryData) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing data, mutated in place by callers; the adapter keeps no copy, so its size and order
     * at bind time decide what each position shows.
     */
    val items: MutableList<CategoryData> = arrayListOf()
    /**
     * When false and there are more than 3 items, only the first 4 rows are reported to the
     * RecyclerView.
     */
    var showAll = false
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // The cast holds because `onCreateViewHolder` only ever returns `CategoryViewHolder`.
        val holder = holder as CategoryViewHolder
        val promotion = items[pos]
        with(holder.binding) {
            title.text = promotion.nickname
            // Branches are tested top to bottom and the first match wins. Each compares the
            // nickname case-insensitively against the text of a string resource, so "TRAVEL"
            // matches the same entry as "Travel".
            when {
                promotion.nickname.equals(
                    AppContextProvider.getString(R.string.lr_f_n_b),
                    true
                ) -> {
                    // Each branch passes its own drawable resource and the target view to
                    // `loadDrawable`.
                    ivIconMenuLoyalty.loadDrawable(R.drawable.ic_fnb, ivIconMenuLoyalty)
                }

                promotion.nickname.equals(
                    AppContextProvider.getString(R.string.lr_travel),
                    true
                ) -> {
                    ivIconMenuLoyalty.loadDrawable(R.drawable.ic_travel_menu, ivIconMenuLoyalty)
                }

                promotion.nickname.equals(
                    AppContextProvider.getString(R.string.lr_health),
                    true
                ) -> {
                    ivIconMenuLoyalty.loadDrawable(R.drawable.ic_health_menu, ivIconMenuLoyalty)
                }

                promotion.nickname.equals(
                    AppContextProvider.getString(R.string.lr_kids),
                    true
                ) -> {
                    ivIconMenuLoyalty.loadDrawable(R.drawable.ic_kids_menu, ivIconMenuLoyalty)
                }

                promotion.nickname.equals(
                    AppContextProvider.getString(R.string.lr_electronics),
                    true
                ) -> {
                    ivIconMenuLoyalty.loadDrawable(
                        R.drawable.ic_electronics_menu,
                        ivIconMenuLoyalty
                    )
                }

                promotion.nickname.equals(
                    AppContextProvider.getString(R.string.lr_automotive),
                    true
                ) -> {
                    ivIconMenuLoyalty.loadDrawable(R.drawable.ic_automotive_menu, ivIconMenuLoyalty)
                }

                promotion.nickname.equals(
                    AppContextProvider.getString(R.string.lr_apparel),
                    true
                ) -> {
                    ivIconMenuLoyalty.loadDrawable(R.drawable.ic_apparel_menu, ivIconMenuLoyalty)
                }

                promotion.nickname.equals(
                    AppContextProvider.getString(R.string.lr_lifestyle),
                    true
                ) -> {
                    ivIconMenuLoyalty.loadDrawable(R.drawable.ic_lifestyle_menu, ivIconMenuLoyalty)
                }

                promotion.nickname.equals(
                    AppContextProvider.getString(R.string.lr_souvenirs),
                    true
                ) -> {
                    ivIconMenuLoyalty.loadDrawable(R.drawable.ic_souvenirs_menu, ivIconMenuLoyalty)
                }

                promotion.nickname.equals(
                    AppContextProvider.getString(R.string.lr_sports),
                    true
                ) -> {
                    ivIconMenuLoyalty.loadDrawable(R.drawable.ic_sport_menu, ivIconMenuLoyalty)
                }

                promotion.nickname.equals(
                    AppContextProvider.getString(R.string.lr_household),
                    true
                ) -> {
                    ivIconMenuLoyalty.loadDrawable(R.drawable.ic_household_menu, ivIconMenuLoyalty)
                }

                promotion.nickname.equals(
                    AppContextProvider.getString(R.string.lr_beauty),
                    true
                ) -> {
                    ivIconMenuLoyalty.loadDrawable(R.drawable.ic_beauty_menu, ivIconMenuLoyalty)
                }

                else -> ivIconMenuLoyalty.loadDrawable(R.drawable.ic_more_menu, ivIconMenuLoyalty)
            }
        }
        // The listener is set again on every bind because holders are recycled. This makes the tap
        // deliver the item now at this position, not the one the holder first showed.
        holder.itemView.setOnClickListener {
            holder.onItemClick(promotion)
        }
    }

    /**
     * Caps the visible rows unless `showAll` is set. For example, 7 items gives 4 when collapsed
     * and 7 when expanded, while 2 items gives 2 either way. Exactly 4 items gives 4 in both
     * states.
     */
    override fun getItemCount(): Int {
        return if (items.count() > 3) {
            if (showAll)
                items.count()
            else {
                4
            }
        } else {
            items.count()
        }

    }

    /**
     * Binds the two child views by hand instead of through a generated `inflate`, failing fast if
     * the layout lacks either one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_menu_loyalty, parent, false)
        // Id of the view looked up last, reported when it is missing
        var missingId = R.id.iv_icon_menu_loyalty
        // `missingId` already holds this ID, so if the icon is absent the exception names
        // `iv_icon_menu_loyalty`.
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon_menu_loyalty)
        if (icon != null) {
            // Updated before the second lookup so a missing label is reported under its own ID.
            missingId = R.id.tv_menu_loyalty
            val label = ViewBindings.findChildViewById<TextView>(view, R.id.tv_menu_loyalty)
            if (label != null) {
                // The cast needs the inflated root to be a `ConstraintLayout`; any other root type
                // throws `ClassCastException` here.
                return CategoryViewHolder(
                    HeaderBinding(view as ConstraintLayout, icon, label),
                    onClickItem
                )
            }
        }
        // Reached only when one of the lookups returned null. The numeric ID is turned into its
        // resource name for a readable message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
