/*
 * Shows the CCTV route list when a user is stored and a login prompt when none is. From there the
 * user can open the create screen, confirm deleting a route or open the subscription screen.
 * setupViewModelObservers picks a Refresh or NavigateBack effect from the stored user, and
 * setupObservers swaps the two views to match. loadData fetches premium status and the route list
 * together and hands both to the view model, whose State values drive the list. HideLoading and
 * OnUpdateStatus both go through onBindHook, which clears the list and loads again.
 */
package id.co.cyvaren.presentation.cctvroute

import app.home.MultiTypeAdapter
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import app.util6.fadeIn
import app.util6.gone
import app.util6.invisible
import extensions.observe
import app.util6.visible
import id.co.braretro.base.BaseAdapterRecyclerView
import id.co.braretro.helper.AppError
import id.co.obtedex.model.response.cctv.CctvRouteData
import id.co.cyvaren.R
import id.co.cyvaren.base.DataListActivity
import id.co.cyvaren.databinding.ActivityCctvRouteBinding
import id.co.cyvaren.presentation.cctvroutecreate.CctvRouteCreateActivity
import id.co.cyvaren.presentation.login.LoginActivity
import id.co.cyvaren.presentation.subscription.SubscriptionActivity
import app.cctv.CctvRouteListener
import dialog.SubscriptionPrompt
import app.rx.withSchedulers
import rx.state.Resource

@AndroidEntryPoint
class CctvRouteActivity :
    Hilt_CctvRouteActivity<CctvRouteViewModel, ActivityCctvRouteBinding>(ActivityCctvRouteBinding::inflate),
    CctvRouteListener {
    override val viewModel: CctvRouteViewModel by viewModels()

    /**
     * Built once in createAdapter and reused afterwards; onBindHook and onUnbindHook both work on
     * its items, and onUnbindHook dereferences it with !!, so createAdapter must have run first.
     */
    private var routeAdapter: MultiTypeAdapter? = null
    /**
     * Set by onPause so that onResume re-checks premium status only after a real pause; an
     * OnUpdateStatus state also resets it.
     */
    private var isPaused = false
    /**
     * Collects every loaded page; onBindHook clears it before reloading, otherwise a second load
     * would append duplicates.
     */
    private val routes: MutableList<CctvRouteData> = ArrayList()

    override fun onRefreshPlaceholder() {
        getBinding().btnAddCctvRoute.invisible()
    }

    override fun loadData() {
        // Loading is pushed before the request so handleState shows progress; the outcome returns
        // later as a State from onRoutesLoaded.
        viewModel.state.value = CctvRouteViewModel.State.ShowLoading
        // The account and the route list are requested together and handed to the view model as one result
        val disposable = viewModel.cctvMapper.checkPremiumStatus("")
            .zipWith(viewModel.cctvRepository.getCctvRouteList()) { account, routeList ->
                viewModel.onRoutesLoaded(account, routeList)
            }
            .withSchedulers()
            .subscribe({ }, { })
        // Kept in the view model's disposables so the request can be disposed along with its other
        // subscriptions.
        viewModel.disposables.add(disposable)
    }

    override fun setupViewModelObservers() {
        setupToolbar(getBinding().toolbar.toolbar, "", true)
        // Refresh bookkeeping is reset here, and refreshAfterLoad stays true until a
        // ResultCctvRoute arrives.
        clearRefreshPending()
        refreshAfterLoad = true

        // A stored user yields Refresh, which shows the list; no user yields NavigateBack, which
        // only swaps in the login prompt view.
        viewModel.effects.value = if (viewModel.routeRepository.getUser() != null) {
            CctvRouteViewModel.Effect.Refresh
        } else {
            CctvRouteViewModel.Effect.NavigateBack
        }

    }

    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        // Repeated calls return the same adapter, so items cleared or read elsewhere are the ones
        // on screen.
        if (routeAdapter == null) {
            routeAdapter = MultiTypeAdapter(this as CctvRouteListener).apply {
                emptyMessage = "No Data"
            }
        }
        return routeAdapter as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    override fun createRecyclerView(): RecyclerView {
        return getBinding().recyclerDataList
    }

    override fun setupObservers() {
        observe(viewModel.effects) { effect ->
            when (effect) {
                is CctvRouteViewModel.Effect.Refresh -> {
                    getBinding().run {
                        viewAfterLogin.visible()
                        container.visible()
                        viewBeforeLogin.llBeforeLogin.gone()
                    }
                }

                is CctvRouteViewModel.Effect.NavigateBack -> {
                    getBinding().run {
                        viewAfterLogin.gone()
                        viewBeforeLogin.llBeforeLogin.visible()
                    }
                }
            }
        }
        observe(viewModel.state) { state ->
            when (state) {
                is CctvRouteViewModel.State.ResultCctvRoute -> {
                    // Stored in the companion object, so every instance of this activity sees the
                    // latest premium value.
                    hasNextPage = state.isPremium
                    val data = state.data
                    routes.addAll(data)
                    // The adapter update is posted 200 ms later on the main thread, while routes
                    // and button visibility change immediately.
                    Handler(Looper.getMainLooper()).postDelayed({
                        handleState(Resource.success(data))
                    }, 200)
                    setRefreshPending()
                    refreshAfterLoad = false

                    // Zero routes hides the add button, and one or more shows it.
                    if (data.isEmpty()) {
                        getBinding().btnAddCctvRoute.gone()
                    } else {
                        getBinding().btnAddCctvRoute.visible()
                    }

                }

                is CctvRouteViewModel.State.OnFailedCctvRoute -> {
                    handleState(Resource.error(AppError(state.code, state.message)))
                }

                is CctvRouteViewModel.State.ShowLoading -> {
                    handleState(Resource.loading())
                }

                is CctvRouteViewModel.State.HideLoading -> {
                    // Besides ending loading, this clears the list and starts a fresh load through
                    // onBindHook.
                    onBindHook()
                }

                is CctvRouteViewModel.State.OnUpdateStatus -> {
                    // After an account refresh the premium flag is updated and the list is
                    // reloaded from scratch.
                    hasNextPage = state.isPremium
                    onBindHook()
                    isPaused = false
                }

                else -> {}
            }
        }

    }

    override fun createSwipeRefreshLayout(): SwipeRefreshLayout {
        return getBinding().swipeRefreshDataList
    }

    override fun setupListeners() {
        getBinding().run {
            btnAddCctvRoute.setOnClickListener {
                // The add button opens the create screen without a route id.
                reload()
            }
            viewBeforeLogin.btnToLoginActivity.setOnClickListener {
                startActivityWithFade(LoginActivity::class.java)
            }
        }
    }

    /**
     * Order matters: the list is cleared and refreshAfterLoad set before loadData, so the coming
     * result fills an empty adapter.
     */
    override fun onBindHook() {
        getBinding().btnAddCctvRoute.gone()
        routes.clear()
        routeAdapter?.items?.clear()
        routeAdapter?.notifyDataSetChanged()
        refreshAfterLoad = true
        loadData()
    }

    override fun clearRoutes() {

        // On confirmation the subscription screen opens with a fade transition.
        SubscriptionPrompt.show(this@CctvRouteActivity, null) {
            startActivityWithFade(SubscriptionActivity::class.java)
        }

    }

    override fun reload() {
        startActivity(Intent(this, CctvRouteCreateActivity::class.java))
    }

    override fun onUnbindHook() {
        // The add button fades back in only when the adapter holds at least one item.
        if (routeAdapter!!.items.isNotEmpty()) {
            getBinding().btnAddCctvRoute.fadeIn()
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onPause() {
        super.onPause()
        if (!isPaused) {
            isPaused = true
        }

    }

    override fun onResume() {
        super.onResume()
        // Only after a pause is premium status fetched again; the result goes to
        // onAccountRefreshed, which can lead to OnUpdateStatus.
        if (isPaused) {
            isPaused = false

            viewModel.cctvMapper.checkPremiumStatus("")
                .withSchedulers()
                .subscribe { viewModel.onAccountRefreshed(it) }
        }

    }

    override fun addRoute(route: CctvRouteData) {
        // Opens the create screen with the value 2 and the route id; a route with a null id throws
        // here.
        CctvRouteCreateActivity.startWithId(this, 2, route.id!!)
    }

    override fun removeRoute(route: CctvRouteData) {
        // Same as addRoute but passes the value 1.
        CctvRouteCreateActivity.startWithId(this, 1, route.id!!)
    }

    override fun selectRoute(route: CctvRouteData) {
        // The id is captured now and passed to deleteRoute only when the delete button is tapped.
        val id = route.id
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.alert_dialog_confirm_delete_cctv_toute, null)
        builder.setView(view)
        // The dialog cannot be dismissed by back or outside taps, so one of its two buttons must
        // close it.
        val dialog = builder.create().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        val btnCancel: TextView = view.findViewById(R.id.btn_cancel)
        val btnDelete: TextView = view.findViewById(R.id.btn_delete)

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        btnDelete.setOnClickListener {
            dialog.dismiss()
            viewModel.deleteRoute(id)
        }
        // A transparent window background lets the inflated layout define the dialog's visible
        // shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    companion object {
        /**
         * Shared by all instances and set from each premium check; false until the first result.
         */
        var hasNextPage = false
    }
}
