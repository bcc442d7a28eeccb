/*
 * Shows a four-column grid of loyalty categories passed in through the launching Intent, with an
 * optional promotional banner above it. The view model is shared with the code that loads data.
 * initViews subscribes the view model's local category source. observeData turns each UiState into
 * a banner change, or into a banner fetch on RefreshState. That fetch's result comes back through
 * the view model as ShowAdsBanner or EmptyState. A category tap opens RewardCategoryActivityV2,
 * and a banner tap opens OblaRoBannerActivity for the stored promoId.
 */
package id.co.cyvaren.presentation.loyalty.category

import loyalty.menu.CategoryMenuAdapter
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.common.AppUtils
import consumer.CategoryResultConsumer
import dagger.hilt.android.AndroidEntryPoint
import app.util6.gone
import app.util6.loadImage
import extensions.observe
import app.util6.visible
import id.co.obtedex.model.response.rewards.CategoryData
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.ActivityLoyaltyCategoriesBinding
import id.co.cyvaren.presentation.oblaro.homebanner.OblaRoBannerActivity
import id.co.cyvaren.presentation.vallerix.category.RewardCategoryActivityV2
import app.mapper.UserMapper
import loyalty.category.nav.LoyaltyCategoryClickHandler
import app.rx.applySchedulers

@AndroidEntryPoint
class LoyaltyCategoriesActivity :
    Hilt_LoyaltyCategoriesActivity<LoyaltyCategoriesViewModel, ActivityLoyaltyCategoriesBinding>(
        ActivityLoyaltyCategoriesBinding::inflate
    ) {

    /**
     * Holds the id of the banner now shown, taken from ShowAdsBanner; 0 means no banner data has
     * arrived yet, and the banner's onClick then does nothing.
     */
    var promoId: Int = 0
    private lateinit var loyaltyAdapter: CategoryMenuAdapter

    override val viewModel: LoyaltyCategoriesViewModel by viewModels()

    override fun initViews() {
        updateToolbarWithDefaults(
            binding.toolbar.toolbar,
            "",
            true
        )
        val model = viewModel
        // The subscription is kept in the view model's compositeDisposable rather than in the
        // activity, and its results go to CategoryResultConsumer built around the same view model.
        model.compositeDisposable.add(
            model.categoryRepository.loadLocal("")
                .applySchedulers()
                .subscribe(CategoryResultConsumer(model))
        )
    }

    override fun observeData() {
        observe(viewModel.state) { state ->
            when (state) {
                is LoyaltyCategoriesViewModel.UiState.ShowAdsBanner -> {
                    // The banner is made visible before the URL check, so an empty thumbnailUrl
                    // shows it and then at once hides it again, while promoId is still updated.
                    binding.imgAds.visible()
                    promoId = state.data.id
                    if (state.data.thumbnailUrl.isEmpty()) {
                        hideAdsBanner()
                    } else {
                        binding.imgAds.run {
                            loadImage(
                                state.data.thumbnailUrl,
                                R.drawable.img_default_ads,
                                binding.progressBar
                            )
                        }
                    }

                    binding.imgAds.setClickAction(
                        LoyaltyCategoryClickHandler(
                            state.data,
                            this@LoyaltyCategoriesActivity
                        )
                    )
                }

                is LoyaltyCategoriesViewModel.UiState.EmptyState -> {
                    // Reached after a failed banner fetch in the view model, which has already
                    // posted a toast with the error message.
                    hideAdsBanner()
                }

                LoyaltyCategoriesViewModel.UiState.RefreshState -> {
                    // Starts a banner fetch using the device's Android id and the current user
                    // mapped to a profile; the result arrives through the observer in the view
                    // model's attachOwner.
                    viewModel.loyaltyRepository.fetchLoyaltyBanner(
                        viewModel.compositeDisposable,
                        AppUtils.getAndroidId(this),
                        UserMapper.toProfile(viewModel.authRepository.getUser()),
                    )
                }
            }
        }
    }

    override fun setupListeners() {
        // Both !! throw if the activity is started without extras or without a "menu_loyalty"
        // list, so every launcher must supply that key.
        val categories =
            intent.extras!!.getParcelableArrayList<CategoryData>("menu_loyalty")!!
        loyaltyAdapter = CategoryMenuAdapter { item ->
            openScreen(
                item.nickname,
                item.id.toInt()
            )
        }.apply {
            showAll = true

            // The adapter's list is cleared and refilled in one go, so a full notifyDataSetChanged
            // is used instead of per-item updates.
            items.apply {
                clear()
                addAll(categories)
            }
            notifyDataSetChanged()
        }

        binding.rvMenuLoyalty.apply {
            adapter = loyaltyAdapter
            layoutManager = GridLayoutManager(
                this@LoyaltyCategoriesActivity, 4
            )
        }

        // The check on promoId keeps taps from opening a promo screen before any banner id has
        // been received.
        binding.imgAds.setClickAction(
            onClick = {
                if (promoId != 0) OblaRoBannerActivity.start(
                    this@LoyaltyCategoriesActivity, "promo", promoId, true
                )
            })
    }

    private fun openScreen(
        title: String,
        id: Int
    ) {
        RewardCategoryActivityV2.start(
            this@LoyaltyCategoriesActivity,
            title,
            id
        )
    }


    private fun hideAdsBanner() {
        binding.imgAds.gone()
    }
}
