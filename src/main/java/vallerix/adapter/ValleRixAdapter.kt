/*
 * Renders the rewards feed: FeedItemRewards items become a category menu row at position 0 and
 * reward cards elsewhere. onCreateItemViewHolder inflates the layout for each view type and builds
 * its binding by hand with requireChildView. onCreateEmptyState and onCreateLoadingState supply
 * the empty and loading holders. onBindViewHolder fills the menu from
 * ValleRixFragmentV2.cachedCategories and each card from its RewardData. The ValleRixCallback
 * given to the constructor is passed to each menu and reward holder.
 */
package vallerix.adapter

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemInboxEmptyBinding
import app.binding2.LoyaltyCardBinding
import app.databinding.promo.ConstraintBinding
import app.dispatch3.ActionClickListener
import app.util6.gone
import app.util6.loadImage
import app.util6.visible
import id.co.braretro.base.BaseAdapterRecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import id.co.obtedex.model.response.rewards.CategoryData
import id.co.obtedex.model.response.rewards.FeedItemRewards
import id.co.obtedex.model.response.rewards.RewardData
import id.co.cyvaren.R
import id.co.cyvaren.presentation.vallerix.ValleRixFragmentV2
import loyalty.menu.CategoryMenuAdapter

class ValleRixAdapter(
    private val callback: ValleRixCallback
): BaseAdapterRecyclerView<FeedItemRewards, RecyclerView.ViewHolder>() {

    /**
     * isFavoriteEnabled is read on each card bind to show or hide the favorite icon;
     * onCategoryClicked receives menu clicks through CategorySelectionLambda.
     */
    interface ValleRixCallback{
        fun isFavoriteEnabled():Boolean
        fun onFavoriteClicked(data: RewardData, position: Int)
        fun onCategoryClicked( data: CategoryData, categories: List<CategoryData>)
        fun onRewardClicked( data: RewardData)
    }

    // View types: 100 = category menu (first row only), 200 = reward item
    override fun getItemViewType(position: Int): Int {
        // Any position at or past items.size, and a MenuRewards item anywhere but position 0,
        // falls back to the base class's view type.
        return if(position < items.size){
            val data = items[position]
            when {
                data is FeedItemRewards.MenuRewards && position == 0->
                    100
                data is FeedItemRewards.ItemRewards ->
                    200
                else -> super.getItemViewType(position)
            }
        }else super.getItemViewType(position)

    }

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Within this method any view type other than 100 inflates the deal card, so a fallback
        // type also gets a RewardViewHolder.
        return when(viewType){
            100 ->{
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loyalty_category, parent, false)
                // This nested RecyclerView becomes the menu binding's content, which
                // onBindViewHolder later casts back and gives a new adapter.
                val rewardCategories = requireChildView(view, R.id.rv_reward_category) as RecyclerView
                MenuViewHolder(
                    ConstraintBinding(view as ConstraintLayout, rewardCategories)
                    ,callback
                )
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loyalty_deal, parent, false)
                // All eleven child views are looked up before the binding is built, so a layout
                // missing any of them fails when the holder is created, not when it is bound.
                val cardDeal = requireChildView(view, R.id.card_deal_loyalty) as CardView
                val consImage = requireChildView(view, R.id.cons_image) as ConstraintLayout
                val ivClock = requireChildView(view, R.id.iv_clock) as ImageView
                val ivFavoriteDeal = requireChildView(view, R.id.iv_favorite_deal) as ImageView
                val ivLogoLoyalty = requireChildView(view, R.id.iv_logo_loyalty) as ImageView
                val ivPremium = requireChildView(view, R.id.iv_premium) as ImageView
                val ivProductLoyalty = requireChildView(view, R.id.iv_product_loyalty) as ImageView
                val tvDateReward = requireChildView(view, R.id.tv_date_reward) as TextView
                val tvDescDeal = requireChildView(view, R.id.tv_desc_deal) as TextView
                val tvStatusReward = requireChildView(view, R.id.tv_status_reward) as TextView
                val txtLabelSpecials = requireChildView(view, R.id.txt_label_specials) as TextView
                // Arguments are positional, so their order must match the LoyaltyCardBinding
                // constructor.
                RewardViewHolder(
                    LoyaltyCardBinding(
                        view as LinearLayout, cardDeal, consImage, ivClock, ivFavoriteDeal,
                        ivLogoLoyalty, ivPremium, ivProductLoyalty, tvDateReward, tvDescDeal,
                        tvStatusReward, txtLabelSpecials
                    ),
                    callback
                )
            }
        }
    }

    // Looks up a required child of an inflated layout, failing the same way generated bindings do
    private fun requireChildView(root: View, id: Int): View =
        ViewBindings.findChildViewById(root, id) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )

    /**
     * The cast throws for any holder that is not an EmptyStateViewHolder; no data is bound to the
     * empty row.
     */
    override fun onBindEmptyState(holder: RecyclerView.ViewHolder) {
        val vh = holder as EmptyStateViewHolder

    }

    /**
     * The empty layout must contain iv_empty_favorite, or creation fails.
     */
    override fun onCreateEmptyState(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rewards_loyalty_empty_state, parent, false)
        val ivEmptyFavorite = requireChildView(view, R.id.iv_empty_favorite) as ImageView
        return EmptyStateViewHolder(
            ItemInboxEmptyBinding(view as ConstraintLayout, ivEmptyFavorite, 3)
        )
    }

    override fun onBindLoadingState(holder: RecyclerView.ViewHolder) {
        val vh = holder as LoadingStateViewHolder
    }

    /**
     * The loading layout's root must be a ShimmerFrameLayout, because both this cast and the one
     * in LoadingStateViewHolder require it.
     */
    override fun onCreateLoadingState(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rewards_loyalty_loading_state, parent, false)
        val containerMenu = requireChildView(view, R.id.container_menu) as LinearLayout
        return LoadingStateViewHolder(
            ConstraintBinding(view as ShimmerFrameLayout, containerMenu)
        )
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Dispatch runs getItemViewType again, and each branch rechecks the item's class before
        // casting, so a position with a fallback type is left unbound.
        when(getItemViewType(position)){
            100 ->{
                if(items[position] is FeedItemRewards.MenuRewards){
                    val content = items[position] as FeedItemRewards.MenuRewards
                    val vh = holder as MenuViewHolder
                    // A new CategoryMenuAdapter is built on every bind, and its clicks report
                    // content.data as the category list through CategorySelectionLambda.
                    val menuAdapter = CategoryMenuAdapter(CategorySelectionLambda(vh, content.data))
                    (vh.binding.content as RecyclerView).adapter = menuAdapter
                    // The menu always shows the category list kept by the fragment
                    val categoryList = ValleRixFragmentV2.cachedCategories
                    // Clearing before adding replaces the list instead of appending, and
                    // notifyDataSetChanged redraws the menu with the cached categories.
                    menuAdapter.items.clear()
                    menuAdapter.items.addAll(categoryList)
                    menuAdapter.notifyDataSetChanged()
                }
            }
            200 ->{
                if(items[position] is FeedItemRewards.ItemRewards){
                    val content = items[position] as FeedItemRewards.ItemRewards
                    val vh = holder as RewardViewHolder
                    val data = content.data
                    val binding = vh.binding
                    (binding.textOne as TextView).text = data.name
                    binding.labelText.text = data.datePromo
                    (binding.textTwo as TextView).text = data.merchant
                    // Visibility comes from the callback while the drawable follows
                    // data.isFavorite; both are set on every bind so a recycled holder drops the
                    // previous card's state.
                    if (vh.callback.isFavoriteEnabled()) {
                        binding.imageTwo.visible()
                    } else {
                        binding.imageTwo.gone()
                    }
                    if (data.isFavorite) {
                        binding.imageTwo.setImageResource(R.drawable.ic_love)
                    } else {
                        binding.imageTwo.setImageResource(R.drawable.ic_unfavorite)
                    }
                    // The listener captures this bind's data and position and is replaced on each
                    // bind, so a recycled card never keeps an earlier item's listener.
                    binding.imageTwo.setOnClickListener(
                        RewardFavoriteClickListener(data, vh, position)
                    )
                    vh.itemView.setOnClickListener(ActionClickListener(vh, data))
                    if (data.isPremium) {
                        binding.imageFour.visible()
                    } else {
                        binding.imageFour.gone()
                    }
                    // isHideHeader sets textThree's visibility: 1 shows it, 2 hides it but keeps
                    // its space, and any other value removes it from the layout.
                    when (data.isHideHeader) {
                        1 -> (binding.textThree as TextView).visible()
                        2 -> (binding.textThree as TextView).visibility = View.INVISIBLE
                        else -> (binding.textThree as TextView).gone()
                    }
                    (binding.iconView as ImageView).loadImage(
                        data.thumbnailUrl, R.drawable.placeholder_thumbnail_item
                    )
                    // Without an icon URL the icon becomes INVISIBLE rather than GONE, so it keeps
                    // its space; the thumbnail above is always requested with a placeholder
                    // drawable.
                    if (data.iconUrl != null) {
                        binding.imageThree.visible()
                        binding.imageThree.loadImage(data.iconUrl)
                    } else {
                        binding.imageThree.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }



}
