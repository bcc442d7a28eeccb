/*
 * Shows a list of link-web entries with pull-to-refresh, checks location permission and the
 * location service during setup, and asks the user to confirm before acting on an item. loadData
 * sets the view model's uiState to Initial and then Idle, then asks the device use case to fetch
 * the list. setupObservers reacts to each uiState. A loaded list reaches the adapter after a short
 * delay and advances page. A successful disconnect goes through onBindHook, which empties the
 * adapter and calls loadData again. The permission dialogs are stored on the shared helper so that
 * a later setup can dismiss them.
 */
package id.co.cyvaren.presentation.linkweb

import android.app.AlertDialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.linkweb.LinkWebAdapter
import callbacks.ListenerDispatcher
import linkweb.LinkToWebClickListener
import extensions.hasPermissions
import extensions.showToast
import dagger.hilt.android.AndroidEntryPoint
import app.wiring.AlertDismissClickListener
import extensions.observeK
import id.co.braretro.base.BaseAdapterRecyclerView
import id.co.braretro.helper.AppError
import id.co.obtedex.model.response.linkweb.LinkWebDataModel
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityLinkWebBinding
import id.co.cyvaren.databinding.DialogWithTwoOptionBinding
import listener.LinkWebConfirmClickListener
import permission.dialog.PermissionLocationDialog as LocationDialog
import app.common.LocationPermissionLiveData
import app.common.ActionClickListener as PermissionNegativeClickListener
import app.common.SettingsClickListener as PermissionPositiveClickListener
import ui.WindowUtils
import rx.state.Resource

@AndroidEntryPoint
class LinkWebActivity : Hilt_LinkWebActivity<LinkWebViewModel, ActivityLinkWebBinding>(ActivityLinkWebBinding::inflate) {

    /**
     * Null until createAdapter first runs, which is why the rest of the class reaches it through
     * ?. calls.
     */
    var linkWebAdapter: LinkWebAdapter? = null
    /**
     * Assigned in setupViewModelObservers; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionHelper: LocationPermissionLiveData
    override val viewModel: LinkWebViewModel by viewModels()
    /**
     * Starts at 1 and goes up once per non-empty list result, so two non-empty loads leave it at
     * 3.
     */
    var page: Int = 1

    /**
     * Registered as a field initializer, which runs before the activity starts, as
     * registerForActivityResult requires; results go to a ListenerDispatcher built for this
     * activity.
     */
    var permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ListenerDispatcher(this) as ActivityResultCallback<ActivityResult>)

    override fun loadData() {
        val viewModel = viewModel
        // setupObservers maps Initial to a loading state and does nothing for Idle.
        viewModel.uiState.value = LinkWebViewModel.UiState.Initial
        viewModel.uiState.value = LinkWebViewModel.UiState.Idle
        // Passing the view model's composite disposable ties the fetch subscription to that
        // container.
        viewModel.deviceUseCase.fetchLinkWebList(viewModel.compositeDisposable)
    }

    override fun setupViewModelObservers() {
        clearRefreshPending()
        val binding = getBinding()
        binding.toolbar.setTitle(getString(R.string.link_to_web))
        setupToolbar(binding.toolbar.toolbar, "", true)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        LocationDialog().isCancelable = false
        val helper = LocationPermissionLiveData(this)
        permissionHelper = helper

        // There are three outcomes: without permission, the permission dialog is shown; with
        // permission but isLocationEnabled2 false, the location-access dialog is shown; otherwise
        // promptEnableLocation is called.
        if (!helper.context.hasPermissions(LocationPermissionLiveData.PERMISSIONS.toList())) {
            // Location permission not granted yet: ask for it
            helper.settingsDialog?.dismiss()
            val builder = AppCompatAlertDialog.Builder(helper.context)
            val view = helper.context.layoutInflater
                .inflate(R.layout.dialog_request_permission_location, null)
            val btnAllow = view.findViewById<Button>(R.id.btn_allow)
            val btnReject = view.findViewById<Button>(R.id.btn_reject)
            builder.setView(view)
            val dialog = builder.create()
            helper.settingsDialog = dialog
            // The dialog cannot be cancelled and ignores outside touches, so only its two buttons
            // act on it.
            dialog?.setCancelable(false)
            helper.settingsDialog?.setCanceledOnTouchOutside(false)
            // setLayout takes pixels, so the dialog has a fixed size of 850 by 600 pixels on every
            // screen density.
            helper.settingsDialog?.window?.setLayout(850, 600)
            helper.settingsDialog?.window?.let { WindowUtils.colorAtTransparent(0, it) }
            btnAllow.setOnClickListener(PermissionPositiveClickListener(helper, 1))
            btnReject.setOnClickListener(PermissionNegativeClickListener(helper, 2))
            helper.settingsDialog?.show()
        } else {
            // Any earlier location dialog stored on the helper is dismissed first.
            helper.locationDialog?.dismiss()
            if (!helper.isLocationEnabled2()) {
                // Permission granted but location is off: ask to turn it on
                val builder = AppCompatAlertDialog.Builder(helper.context)
                val view = helper.context.layoutInflater
                    .inflate(R.layout.dialog_request_permission_location_access, null)
                val btnYes = view.findViewById<Button>(R.id.btn_yes)
                val btnNo = view.findViewById<Button>(R.id.btn_no)
                builder.setView(view)
                val dialog = builder.create()
                helper.locationDialog = dialog
                dialog?.setCancelable(false)
                helper.locationDialog?.setCanceledOnTouchOutside(false)
                helper.locationDialog?.window?.setLayout(850, 600)
                helper.locationDialog?.window?.let { WindowUtils.colorAtTransparent(0, it) }
                btnYes.setOnClickListener(PermissionPositiveClickListener(helper, 0))
                btnNo.setOnClickListener(PermissionNegativeClickListener(helper, 1))
                helper.locationDialog?.show()
            } else {
                helper.promptEnableLocation()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder> {
        // The adapter is built once and the same instance is returned on later calls, so its items
        // and click handler are kept.
        if (linkWebAdapter == null) {
            // Each item click opens a confirm dialog. Yes passes the dialog, this activity and the
            // clicked item to LinkWebConfirmClickListener, and No hands the dialog to
            // AlertDismissClickListener.
            linkWebAdapter = LinkWebAdapter({ item ->
                val builder = AlertDialog.Builder(this@LinkWebActivity)
                val dialogBinding = DialogWithTwoOptionBinding.inflate(layoutInflater)
                builder.setView(dialogBinding.root)
                val dialog = builder.create()
                // Outside touches and the back key cannot close it, so the user must pick one of
                // the two buttons.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialogBinding.tvMessage.text = getString(R.string.apakah_anda_ingin)
                dialogBinding.btnAllow.text = getString(R.string.label_dialog_btn_yes)
                dialogBinding.btnReject.text = getString(R.string.label_dialog_btn_no)
                dialogBinding.btnAllow.setOnClickListener(
                    LinkWebConfirmClickListener(dialog, this@LinkWebActivity, item)
                )
                dialogBinding.btnReject.setOnClickListener(AlertDismissClickListener(dialog, 0))
                dialog.window?.let { WindowUtils.colorAtTransparent(0, it) }
                dialog.show()
            }, 0)
        }
        // The base class expects an adapter typed on Any, so the concrete adapter is cast
        // unchecked.
        return linkWebAdapter as BaseAdapterRecyclerView<Any, RecyclerView.ViewHolder>
    }

    override fun setupListeners() {
        getBinding().btLinkToWeb.setOnClickListener(LinkToWebClickListener(this))
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    override fun createRecyclerView(): RecyclerView {
        return getBinding().rvDevice
    }

    override fun setupObservers() {
        observeK(viewModel.uiState) { state ->
            when (state) {
                LinkWebViewModel.UiState.Idle -> Unit
                LinkWebViewModel.UiState.ProgressHidden -> Unit

                is LinkWebViewModel.UiState.OnListLinkWebFailed -> {
                    // The failure's code and message are wrapped in an AppError and passed to the
                    // shared handleState.
                    handleState(Resource.error(AppError(state.code, state.message)))
                }

                is LinkWebViewModel.UiState.OnListLinkWebSuccess -> {
                    val items: List<LinkWebDataModel> = state.data
                    // The items reach the adapter 200 ms later on the main looper.
                    // setRefreshPending and the page change below run at once, before the items
                    // are set.
                    Handler(Looper.getMainLooper()).postDelayed({
                        linkWebAdapter?.setItems(items)
                    }, 200)
                    setRefreshPending()
                    // An empty result sets refreshAfterLoad to false, and only a non-empty result
                    // advances page.
                    if (items.isEmpty()) {
                        refreshAfterLoad = false
                    } else {
                        page++
                    }
                }

                LinkWebViewModel.UiState.Initial -> {
                    handleState(Resource.loading())
                }

                is LinkWebViewModel.UiState.OnDisconnectLinkWebFailed -> {
                    showToast(state.message)
                }

                is LinkWebViewModel.UiState.OnDisconnectinkWebSuccess -> {
                    // After a disconnect succeeds, the list is cleared and fetched again.
                    onBindHook()
                }

                else -> Unit
            }
        }
    }

    override fun createSwipeRefreshLayout(): SwipeRefreshLayout {
        return getBinding().swipeRefresh
    }

    override fun onBindHook() {
        // Clearing the items and then notifying shows an empty list until loadData's new result
        // arrives.
        linkWebAdapter?.items?.clear()
        linkWebAdapter?.notifyDataSetChanged()
        loadData()
    }
}
