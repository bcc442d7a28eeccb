/*
 * Shows a paged two-column grid of promotions for one category passed in the launching intent,
 * with optional filters picked in a bottom sheet. loadData builds a RequestPromotions from the
 * current page and filter fields and asks PromotionsViewModel to fetch it. Results come back as
 * NavigationEvents observed in setupObservers, which append data, advance page and decide whether
 * more pages may load. Filter callbacks change the filter fields, clear the adapter and restart
 * from page 1 through resetAndLoad, and resetFilters also drops every filter. The inherited
 * refreshAfterLoad flag and the refresh-pending calls are state shared with the base class.
 */
package id.co.cyvaren.presentation.promotions

import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cctv.adapter.CctvAdapter
import callback.PromotionCallback
import app.common.AppUtils
import app.common.DateFormatter
import databinding.ActivityPromotionByCategoryBinding
import app.binding2.CctvItemBinding
import decoration.ItemDividerDecoration as DividerDecoration
import androidx.core.content.ContextCompat as DrawableResolver
import promotion.filter.PromotionFilterSheet
import id.co.braretro.base.BaseAdapterRecyclerView
import id.co.obtedex.model.request.promotions.RequestPromotions
import id.co.obtedex.model.response.promotions.PromotionData
import id.co.cyvaren.R
import id.co.cyvaren.presentation.promotions.detail.DetailPromotionActivity
import app.util6.ArrayUtils
import rx.state.Resource as ListState
import id.co.braretro.helper.AppError
import java.util.Calendar

class PromotionByCategoryActivity : Hilt_PromotionByCategoryActivity<PromotionsViewModel, ActivityPromotionByCategoryBinding>(BindingInflater), PromotionFilterSheet.FilterListener, PromotionCallback {

    /**
     * Created lazily by createAdapter and kept so filter resets can clear its items.
     */
    private var promotionAdapter: CctvAdapter? = null
    private lateinit var requestPromotions: RequestPromotions
    private var filterApplied = false
    private var locationSelected = false
    private var filterTitle: String? = null

    /**
     * Resolves the ViewModel on first access from this activity's store, default factory and
     * default creation extras.
     */
    override val viewModel: PromotionsViewModel by ViewModelLazy(
        PromotionsViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    private var categoryTitle : String = ""

    private var endedAt = ""

    /**
     * Next page to request, starting at 1; advanced only after a non-empty page arrives.
     */
    private var page = 1

    override fun loadData() {

        val id = AppUtils.getAndroidId(this)
        // A missing extra yields an empty category string rather than failing.
        val idCategory = intent.getStringExtra("ID_CATEGORY") ?: ""

        requestPromotions = RequestPromotions(
            deviceId = id,
            category = idCategory,
            page = page
        )
        // Filter fields are added only after a filter callback; otherwise the request carries just
        // device, category and page.
        if (filterApplied) {
            if (locationSelected) {
                requestPromotions.latitude =
                    (viewModel.catalogUseCase.getLatitude() ?: "0.0")
                        .toDouble()
                requestPromotions.longitude =
                    (viewModel.catalogUseCase.getLongitude() ?: "0.0")
                        .toDouble()
            }
            val title = filterTitle
            if (title != null) {
                requestPromotions.title = title
            }
            if (endedAt.isNotEmpty()) {
                requestPromotions.endedAt = endedAt
            }
        }
        viewModel.fetchPromotions(requestPromotions)
        // Cleared once a request is issued and set again only when a non-empty page returns.
        refreshAfterLoad = false
    }

    override fun setupViewModelObservers() {
        categoryTitle = intent.getStringExtra("TITLE_CATEGORY") ?: ""
        getBinding().tvTitle.text = categoryTitle
        // The toolbar title is left empty because the category title is shown in tvTitle.
        setupToolbar(getBinding().toolbar.toolbar, "", true)
        setRefreshPending()
        refreshAfterLoad = true
        getBinding().recyclerDataList.run {
            val dividerItem = DividerDecoration(context, 1, false)
            DrawableResolver.getDrawable(this@PromotionByCategoryActivity, R.drawable.bg_item_divider_recyclerview)?.let{ drawable ->
                dividerItem.drawable = drawable
            }
            addItemDecoration(dividerItem)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        // Returns the same adapter on every call so items survive repeated setup.
        if (promotionAdapter == null){
            promotionAdapter = CctvAdapter(this)
        }

        return promotionAdapter as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns per row.
        return GridLayoutManager(this, 2)
    }

    override fun createRecyclerView(): RecyclerView {
        return getBinding().recyclerDataList
    }

    override fun setupObservers() {
        ArrayUtils.observe(this, viewModel.events) { event: PromotionsViewModel.NavigationEvent ->
            when (event) {
                is PromotionsViewModel.NavigationEvent.ShowDataPromotion -> {
                    handleState(ListState.success(event.data))
                    // An empty page marks the end: refreshAfterLoad stays false and page is not
                    // advanced. Otherwise page moves on, for example from 1 to 2, for the next
                    // load.
                    if (event.data.isEmpty()) {
                        refreshAfterLoad = false
                    } else {
                        page++
                        refreshAfterLoad = true
                    }
                    clearRefreshPending()
                }

                is PromotionsViewModel.NavigationEvent.ShowError -> {
                    // After an error the list shows the error row, whose retry loads again.
                    handleState(ListState.error(AppError(0, getString(R.string.message_error_unable_to_connect))))
                }

                else -> {}
            }
        }
    }

    override fun createSwipeRefreshLayout(): SwipeRefreshLayout {
        return getBinding().swipeRefreshDataList
    }

    override fun setupListeners() {}

    fun onRetry() {
    }

    fun resetFilters() {
        promotionAdapter?.items?.clear()
        promotionAdapter?.notifyDataSetChanged()
        // Back to page 1, with every filter field cleared so loadData sends an unfiltered request.
        page = DEFAULT_VALUE+1
        refreshAfterLoad = true
        filterApplied = false
        locationSelected = false
        filterTitle = null
        endedAt = ""
        page = DEFAULT_VALUE+1
        loadData()
    }

    override fun onLocationSelected(query: String) {
        // An empty query is ignored; a non-empty one sets only the title filter, keeps the
        // location choice, and reloads from page 1.
        if (query.isNotEmpty()) {
            filterTitle = query
            filterApplied = true
            resetAndLoad()
        }
    }

    override fun onBackPressed() {
        finish()
        // Called after finish so the fade animations replace the default exit transition.
        overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter) {
            val dialog: PromotionFilterSheet = PromotionFilterSheet()
            dialog.listener = this
            dialog.show(supportFragmentManager, "FILTER_BOTTOM_SHEET")
        }
        // The filter item opens the sheet and still falls through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    override fun onPromotionClick(binding: CctvItemBinding, data: PromotionData) {
        DetailPromotionActivity.start(this, data.id)
    }

    override fun onFilterApplied(filter: Boolean, expired: Int, title: String) {
        locationSelected = filter
        filterTitle = title
        // expired counts days including today, so 7 gives an end date 6 days ahead. With 0, the
        // previous endedAt, if any, is kept.
        if (expired != 0) {
            val endDate = Calendar.getInstance()
            endDate.add(Calendar.DAY_OF_YEAR, expired -1)
            endedAt = DateFormatter.formatCalendarDate(endDate)
        }
        filterApplied = true
        resetAndLoad()
    }

    fun resetAndLoad() {
        // Keeps the current filters, clears the shown items and restarts paging from 1.
        promotionAdapter?.items?.clear()
        promotionAdapter?.notifyDataSetChanged()
        page = 1
        refreshAfterLoad = true
        loadData()
    }

    override fun onCategoryClick(id: String, category: String) {
        // NO OP
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
