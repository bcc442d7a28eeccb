/*
 * Shows promotions grouped by category in a vertical, swipe-refreshable list that loads page by
 * page, and opens category or detail screens on taps. loadData asks the view model for the current
 * page, and the uiState observer routes each result to onPromotionsLoaded. That method passes the
 * result to handleState and moves the page forward when the result held data. onBindHook clears
 * the list and restarts from page 1. The activity serves as the adapter's PromotionCallback, so
 * item taps come back to onCategoryClick and onPromotionClick.
 */
package id.co.cyvaren.presentation.promotions

import app.home.MultiTypeAdapter
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.PromotionCallback
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe
import id.co.braretro.base.BaseAdapterRecyclerView
import id.co.obtedex.model.response.promotions.PromotionData
import id.co.obtedex.model.response.promotions.PromotionsByCategories
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityPromotionsBinding
import app.binding2.CctvItemBinding
import id.co.cyvaren.presentation.promotions.detail.DetailPromotionActivity
import rx.state.Resource
import id.co.braretro.helper.AppError

@AndroidEntryPoint
class PromotionsActivity : Hilt_PromotionsActivity<PromotionsViewModel, ActivityPromotionsBinding>(
    ActivityPromotionsBinding::inflate
), PromotionCallback {

    /**
     * Created once in createAdapter and kept, so onBindHook clears the same adapter the list
     * shows.
     */
    private var promotionsAdapter: MultiTypeAdapter? = null

    override val viewModel: PromotionsViewModel by viewModels()

    // Next page to request; advanced after every non-empty result
    private var page = 1

    override fun setupViewModelObservers() {
        setupToolbar(getBinding().toolbar.toolbar,  "", true)
        refreshAfterLoad = true
    }

    /**
     * Repeated calls return the first instance instead of building a new adapter.
     */
    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        if (promotionsAdapter == null) {
            promotionsAdapter = MultiTypeAdapter(this as PromotionCallback).apply { emptyMessage = "No Data" }
        }
        return promotionsAdapter as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

    override fun createRecyclerView(): RecyclerView = getBinding().recyclerDataList
    override fun createSwipeRefreshLayout(): SwipeRefreshLayout = getBinding().swipeRefreshDataList
    override fun setupListeners() {}

    override fun setupObservers() {
        observe(viewModel.uiState) { state ->
            when (state) {
                is PromotionsViewModel.UiState.ShowDataPromotion -> {
                    onPromotionsLoaded(state.data)
                }

                is PromotionsViewModel.UiState.Error -> {
                    // Every failure is shown with code 0 and the generic connection message, and
                    // the cause is not passed on.
                    handleState(Resource.error(AppError(0, getString(R.string.message_error_unable_to_connect))))
                }

                else -> {}
            }
        }
    }

    /**
     * Example: page 1 returns three categories, so page becomes 2 and the next loadData asks for
     * page 2. An empty result leaves page unchanged and leaves refreshAfterLoad false.
     */
    private fun onPromotionsLoaded(data: List<PromotionsByCategories>) {
        handleState(Resource.success(data))

        if (data.isEmpty()) {
            refreshAfterLoad = false
        } else {
            page++
            refreshAfterLoad = true
        }

        setRefreshPending()
    }

    override fun loadData() {
        viewModel.loadPromotions(page)
        // Cleared right after requesting, and only a non-empty result in onPromotionsLoaded sets
        // it back.
        refreshAfterLoad = false
    }

    override fun onBindHook() {
        promotionsAdapter?.items?.clear()
        promotionsAdapter?.notifyDataSetChanged()
        // Reset before loadData so the first request after clearing is for page 1.
        page = 1
        refreshAfterLoad = true
        loadData()
    }

    override fun onCategoryClick(id: String, category: String) {
        val intent = Intent(this, PromotionByCategoryActivity::class.java)
        intent.putExtra("TITLE_CATEGORY", category)
        intent.putExtra("ID_CATEGORY", id)
        startActivity(intent)
        overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
    }

    override fun onBackPressed() {
        // The transition is set after finish so the fade applies to this screen closing.
        finish()
        overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
    }

    override fun onPromotionClick(binding: CctvItemBinding, data: PromotionData) {
        // Only the promotion id is passed to the detail screen.
        DetailPromotionActivity.start(this, data.id)
    }
}
