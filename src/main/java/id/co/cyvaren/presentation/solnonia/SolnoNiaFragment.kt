/*
 * Shows a paged rewards feed of promos and ads in a RecyclerView. initViews attaches a
 * FeedAdapter, registers two fragment-result listeners on the parent manager and requests page 1.
 * "EVENT_NEXT_PAGE" loads the current page, and "REWARDS_REFRESH" resets to page 1 with a fresh
 * adapter. initListeners maps view-model states to the shimmer and progress views and to
 * handleResponse. handleResponse appends the items, advances page and answers with
 * "REWARDS_IS_READY". FeedAdapter click callbacks either open a browser after posting an ad event,
 * or start a detail activity.
 */
package id.co.cyvaren.presentation.solnonia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import app.util6.gone
import extensions.observe
import app.util6.visible
import home.feed.FeedAdapter
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.ads.v2.AdsDataModel
import id.co.obtedex.model.response.homerewards.HomeFeedModel
import id.co.obtedex.model.response.homerewards.SolnoNiaData
import id.co.obtedex.model.response.homerewards.SolnoNiaDomainModel
import id.co.obtedex.model.response.homerewards.TypeAds
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseFragment
import id.co.cyvaren.databinding.FragmentHomeRewardsBinding
import id.co.cyvaren.presentation.adsplayer.video.DetailVideoAdsActivity
import id.co.cyvaren.presentation.oblaro.homebanner.OblaRoBannerActivity
import id.co.cyvaren.presentation.solnonia.SolnoNiaViewModel.ViewState.FetchRewardsFailed
import id.co.cyvaren.presentation.solnonia.SolnoNiaViewModel.ViewState.FetchRewardsSuccess
import id.co.cyvaren.presentation.solnonia.SolnoNiaViewModel.ViewState.HideLoading
import id.co.cyvaren.presentation.solnonia.SolnoNiaViewModel.ViewState.LoadingFirstPage
import id.co.cyvaren.presentation.solnonia.SolnoNiaViewModel.ViewState.LoadingMore
import id.co.cyvaren.presentation.promotions.detail.DetailPromotionActivity
import app.mapper.UserMapper
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.common.AppUtils

@AndroidEntryPoint
class SolnoNiaFragment: Hilt_SolnoNiaFragment<SolnoNiaViewModel, FragmentHomeRewardsBinding>(), FeedAdapter.Callback {
    companion object { const val DEFAULT_INT = 0 }
    override val viewModel: SolnoNiaViewModel by viewModels()
    /**
     * Collects every item received across pages and is cleared only on refresh.
     */
    val feeds: MutableList<HomeFeedModel> = mutableListOf()
    var adapter: FeedAdapter? = null
    /**
     * The next page to request. It starts at 1 and advances only after a non-empty response, so a
     * next-page event after an empty page asks for the same page again.
     */
    var page: Int = 1
    /**
     * Assigned in initViews, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rvRewards: RecyclerView

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeRewardsBinding
        get() = SolnoNiaInflater
    
    override fun initViews() {
        // Found in this fragment's view by id rather than through the binding.
        rvRewards = requireView().findViewById(R.id.rv_rewards)
        // With this as the lifecycle owner, results arrive only while the fragment is started, and
        // the listener is removed when the fragment is destroyed.
        parentFragmentManager.setFragmentResultListener("EVENT_NEXT_PAGE", this) { _, _ ->
            viewModel.loadRewards(createRequest(page))
        }
        parentFragmentManager.setFragmentResultListener("REWARDS_REFRESH", this) { _, _ ->
            page = 1
            feeds.clear()
            // Replacing the adapter drops every item shown before the refresh.
            adapter = FeedAdapter(activity = requireActivity(), callback = this@SolnoNiaFragment).apply {
                // setHasStableIds must run before the adapter is attached, because RecyclerView
                // rejects the change once observers are registered.
                setHasStableIds(true)
                rvRewards.adapter = this
            }
            showLoading()
            viewModel.loadRewards(createRequest(page))
        }
        showLoading()
        with (binding) {
            adapter = FeedAdapter(activity = requireActivity(), callback = this@SolnoNiaFragment).apply {
                // Nested scrolling is turned off so this RecyclerView does not take part in nested
                // scroll handling itself.
                ViewCompat.setNestedScrollingEnabled(rvRewards, false)
                rvRewards.isNestedScrollingEnabled = false
                rvRewards.setHasFixedSize(false)
                setHasStableIds(true)
                rvRewards.adapter = this
            }
        }
        viewModel.loadRewards(createRequest(page))
    }

    override fun initListeners() {
        // LoadingMore shows the bottom progress, LoadingFirstPage shows the shimmer, and
        // HideLoading hides both. A failure reports with isEndless false.
        observe(viewModel.state) { state ->
            when (state) {
                is FetchRewardsSuccess -> {
                    handleResponse(state.data)
                }
                is LoadingMore -> {
                    with(binding) {
                        containerProgressbar.visible()
                    }
                }
                is LoadingFirstPage -> binding.shimmerRewards.visible()
                is HideLoading -> {
                    with(binding) {
                        shimmerRewards.gone()
                        containerProgressbar.gone()
                    }
                }
                is FetchRewardsFailed -> {
                    notifyReady(isEndless = false)
                }
                else -> {}
            }
        }
    }

    /**
     * Each request carries the page number and this device's Android id.
     */
    fun createRequest(page: Int): RequestRewards {
        return RequestRewards(
            page = page,
            deviceId = AppUtils.getAndroidId(requireContext())
        )
    }

    private fun handleResponse(response: SolnoNiaDomainModel) {
        response.data.forEachIndexed { _, feed -> feeds.add(feed) }
        // The 200 ms delayed post reads adapter when it runs, so after a refresh in between, the
        // items go to the new adapter.
        Handler(Looper.getMainLooper()).postDelayed({ adapter?.addItems(response.data) }, 200L)
        binding.containerRewards.visible()
        val isEmpty = response.data.isEmpty()
        // Example: page 1 returns 10 items, so page becomes 2 and notifyReady(false) is sent. An
        // empty page 2 leaves page at 2 and sends notifyReady(true).
        if (!isEmpty) {
            page++
            setListVisible(false)
        }
        // An empty first page ends with containerRewards hidden, since passing true here hides it.
        if (page == 1 && isEmpty) {
            setListVisible(true)
        }
        notifyReady(isEmpty)
    }

    /**
     * The Fragment extension posts on the parent fragment manager, the same one the listeners
     * above use.
     */
    private fun notifyReady(isEndless: Boolean) {
        this@SolnoNiaFragment.setFragmentResult("REWARDS_IS_READY", bundleOf(
            Pair("isEndless", isEndless)
        ))
    }

    /**
     * The shimmer stays visible until a HideLoading state hides it.
     */
    fun showLoading() {
        with(binding) {
            shimmerRewards.visible()
            containerRewards.gone()
        }
    }

    private fun setListVisible(visible: Boolean) {
        with (binding) {
            if (visible) {
                containerRewards.gone()
            } else {
                containerRewards.visible()
            }
        }
    }

    override fun observeData() {

    }

    /**
     * The URL is opened only when isOpenUrl is set and the url is non-empty. Every other promo
     * opens its detail screen by id.
     */
    override fun onPromoClick(data: SolnoNiaData) {
        val activity = requireActivity()
        val isOpenUrl = data.isOpenUrl
        val url = data.url
        if (isOpenUrl && !url.isNullOrEmpty()) {
            openUrl(url, activity, data.id)
            return
        }
        DetailPromotionActivity.start(activity, data.id)
    }

    /**
     * forceToUrl with a non-empty url wins. Otherwise IMAGE opens the banner screen, VIDEO opens
     * the video detail, and any other type does nothing.
     */
    override fun onAdsClick(data: AdsDataModel) {
        val activity = requireActivity()
        val isForceUrl = data.forceToUrl
        val url = data.url
        if (isForceUrl && url.isNotEmpty()) {
            openUrl(url, activity, data.id)
            return
        }
        when (data.typeAds) {
            TypeAds.IMAGE -> {
                OblaRoBannerActivity.start(activity, "promo", data.id, true)
            }
            TypeAds.VIDEO -> {
                val intent = Intent(activity, DetailVideoAdsActivity::class.java)
                intent.putExtra("KEY_ADS_ID", data.id)
                activity.startActivity(intent)
            }
            else -> {

            }
        }
    }

    /**
     * The ad event is posted through the view model's repository with its compositeDisposable
     * before launching ACTION_VIEW. startActivity throws ActivityNotFoundException if no app
     * handles the intent.
     */
    private fun openUrl(url: String, activity: Activity, id: Int) {
        val model = viewModel
        val androidId = AppUtils.getAndroidId(requireContext())
        model.promoRepository.postAdEvent(model.compositeDisposable, id, UserMapper.map(model.configRepository.getUser()), androidId)
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(AppUtils.withHttpScheme(url))
        activity.startActivity(browserIntent)
    }
}
