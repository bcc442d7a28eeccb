/*
 * Shows a looping carousel of home banners and ties which banners are requested to a nearby
 * beacon. initViews requests banners and, once location permissions are granted and Bluetooth is
 * on, builds a proximity manager, binds its service and starts scanning. View-model states drive
 * the rest. Banner data refreshes the pager and sends BANNER_IS_READY to the parent. A beacon
 * config result tears the manager down, stores the beacon id and calls startScanning again, which
 * requests banners for that id. startScanning, stopScanning, onStop and onDestroy all share
 * beaconManager, which is null whenever no manager is set up.
 */
package id.co.cyvaren.presentation.homebanner

import adapter.BannerAdapter
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import id.co.cyvaren.databinding.FragmentBannerV2Binding
import callbacks.BannerCallbacks
import callbacks.BeaconListener
import com.google.common.base.Preconditions
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import app.common.AppUtils
import configuration.MonitorPeriod
import configuration.ScanMode
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch3.DispatchRunnable
import app.util6.gone
import extensions.observeTo
import id.co.cyvaren.R
import id.co.cyvaren.presentation.preferences.PreferencesActivity
import logging.AppLogger as Logger
import data.model.AdsDataModel as AdsDataModel2
import proximity.ProximityManager
import proximity.ProximityManagerImpl
import service.BeaconServiceConnection
import service.OnServiceReadyListener
import java.util.concurrent.TimeUnit

/**
 * Acts as the BannerCallbacks target, passing itself to the pager adapter and to the beacon
 * listener it creates.
 */
@AndroidEntryPoint
class BannerFragmentV2 : Hilt_BannerFragmentV2<BannerViewModel,FragmentBannerV2Binding>() , BannerCallbacks {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBannerV2Binding
        = FragmentBannerV2Binding::inflate

    override val viewModel: BannerViewModel by viewModels()
    /**
     * Created in startScanning on the first check where permissions are granted and Bluetooth is
     * on. stopScanning and onDestroy set it back to null, so the next start builds a fresh manager
     * with a fresh configuration.
     */
    var beaconManager: ProximityManager?  = null
    /**
     * Holds the same items last given to the pager. Each DataBanner state clears and refills it
     * rather than appending.
     */
    val beacons: MutableList<AdsDataModel2> = mutableListOf()

    /**
     * Sent with every banner request. It is set from a beacon config result and reset to empty on
     * BeaconsFailure.
     */
    var beaconId: String = ""


    override fun initViews() {
        // The listener is tied to this fragment's lifecycle. It only restarts auto-scroll when the
        // pager itself is visible.
        parentFragmentManager.setFragmentResultListener("BANNER_REFRESH", this) { _, _ ->
            if (!binding.bannerViewPager.isVisible)
                return@setFragmentResultListener
            binding.bannerViewPager.startLoop()
        }

        // The banner request made here answers asynchronously through the state observer set up in
        // initListeners.
        startScanning()

        // Auto-pages every 3000 ms, with margin and reveal width of 8 and neighbouring pages
        // scaled to 85%. It observes the fragment lifecycle, and the empty click listener makes
        // taps do nothing.
        binding.bannerViewPager.apply {
            setAdapter(BannerAdapter(this@BannerFragmentV2))
            setPageMargin(8)
            lifecycle.addObserver(this)
            setInterval(3000)
            setRevealWidth(8)
            setPageScale(0.85f)
            setOnPageClickListener { _, _ -> }
            create()
        }
    }

    override fun observeData() {}

    override fun initListeners() {
        observeTo(viewModel.state) {
            when (it) {
                is BannerViewModel.ViewState.DataBanner -> {
                    val beaconUrl = it.data
                    // Clearing first keeps the list equal to the latest response instead of
                    // growing with each refresh.
                    beacons.clear()
                    beacons.addAll(beaconUrl)
                    binding.bannerViewPager.refreshData(beaconUrl)
                    notifyBannerReady()
                }
                is BannerViewModel.ViewState.HomeBannerFailure -> {
                    // Hides the whole banner area but still sends BANNER_IS_READY, so the parent
                    // gets the signal on failure too.
                    binding.parentView.gone()
                    notifyBannerReady()
                }
                is BannerViewModel.ViewState.OnSuccessBeacons -> {
                    // Tearing down first forces startScanning to build a new manager, and the
                    // restarted call requests banners for the new beacon id.
                    stopScanning()
                    beaconId = it.data.id
                    startScanning()
                }
                BannerViewModel.ViewState.BeaconsFailure -> {
                    // Unlike the success case, scanning is not restarted here.
                    stopScanning()
                    beaconId = ""
                }
                else -> {}
            }
        }
    }

    fun startScanning() {
        // Banners are requested on every call, before the permission check and whatever its
        // outcome.
        viewModel.getDataBanner(AppUtils.getAndroidId(requireContext()), beaconId)
        Dexter.withContext(requireActivity())
            .withPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        // Returning here also skips the delayed runnable below, so with Bluetooth
                        // off nothing else happens after the banner request.
                        if (BluetoothAdapter.getDefaultAdapter()?.isEnabled != true) return
                            // Configuration and listener are applied only when a new manager is
                            // created, not on later calls that reuse it.
                            if (beaconManager == null) {
                                val manager = ProximityManagerImpl(requireContext())
                                beaconManager = manager
                                val configuration = manager.configuration
                                if (configuration != null) {
                                    val monitorPeriod = MonitorPeriod.DEFAULT
                                    Preconditions.checkNotNull(monitorPeriod, "Monitor period cannot be null")
                                    configuration.monitorPeriod = monitorPeriod
                                    val scanMode = ScanMode.BALANCED
                                    Preconditions.checkNotNull(scanMode, "Scan mode is null")
                                    configuration.scanMode = scanMode
                                    // 6 seconds converts to 6000 ms between device update
                                    // callbacks.
                                    configuration.deviceUpdateCallbackInterval = TimeUnit.SECONDS.toMillis(6)
                                }
                                (beaconManager as ProximityManagerImpl?)?.iBeaconListener = BeaconListener(this@BannerFragmentV2)
                            }

                            // The cast exposes serviceConnector, context and scanErrorReceiver,
                            // which the binding steps below need.
                            val manager = beaconManager as ProximityManagerImpl?
                            if (manager != null) {
                                // Starts scanning once the service is ready. It is called directly
                                // when already connected, or later through BeaconServiceConnection
                                // after binding.
                                val serviceReadyListener = OnServiceReadyListener { beaconManager?.startScanning() }
                                Preconditions.checkNotNull(serviceReadyListener, "OnServiceReadyListener can't be null.")
                                // Bind to the beacon service unless the manager is already connected
                                if (!manager.serviceConnector.isConnected()) {
                                    val connector = manager.serviceConnector
                                    // Rechecks the connection inside the lock. A connection made
                                    // after the outer check then triggers the listener instead of
                                    // a second bind.
                                    synchronized(connector) {
                                        Preconditions.checkNotNull(serviceReadyListener, "OnServiceBoundListener is null.")
                                        connector.checkState()
                                        if (connector.isConnected()) {
                                            serviceReadyListener.onServiceReady()
                                            Logger.log("ProximityManager already connected to BeaconService.")
                                        } else {
                                            connector.serviceConnection = BeaconServiceConnection(connector, serviceReadyListener)
                                            connector.bindService()
                                        }
                                    }
                                    // The scan-error receiver is registered only on the path that
                                    // binds the service, not when the connector was already
                                    // connected.
                                    val filter = IntentFilter()
                                    filter.addAction("com.kontakt.sdk.action.BLE_SCAN_ERROR_OCCURRED")
                                    manager.context.registerReceiver(manager.scanErrorReceiver, filter)
                                } else {
                                    serviceReadyListener.onServiceReady()
                                    Logger.log("ProximityManager is already connected.")
                                }
                            }


                        // 30 * 1000 gives a 30000 ms delay. It is posted on every permission check
                        // that passes with Bluetooth enabled.
                        Handler(Looper.getMainLooper()).postDelayed(
                            DispatchRunnable(this@BannerFragmentV2),
                            30 * 1000
                        )
                    }

                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continuing without showing a custom rationale lets the system permission
                    // dialog appear directly.
                    token.continuePermissionRequest()
                }

            })
            .onSameThread()
            .check()
    }

    /**
     * Stops an active scan, then disconnects and clears the manager, so the next startScanning
     * starts from scratch.
     */
    fun stopScanning() {
        (beaconManager as ProximityManagerImpl?)?.let {
            if (it.serviceConnector.isScanning())
                it.serviceConnector.stopScanning()
        }
            // Disconnect runs even when no scan was active.
            beaconManager?.disconnect()
            beaconManager = null

    }

    fun notifyBannerReady() {
        // The parent receives true under bundleKey on both banner success and banner failure.
        setFragmentResult("BANNER_IS_READY", bundleOf("bundleKey" to true))
    }

    /**
     * Counts as logged in whenever the session holds a user.
     */
    override fun isUserLoggedIn(): Boolean = viewModel.sessionStore.getUser() != null


    override fun onDestroy() {
        // Full teardown here, unlike onStop, which only stops the scan.
        beaconManager?.disconnect()
        beaconManager = null
        super.onDestroy()
    }

    /**
     * Keeps the manager and its service connection. A later startScanning finds the connector
     * connected and only restarts the scan.
     */
    override fun onStop() {
        (beaconManager as ProximityManagerImpl?)?.let {
            if (it.serviceConnector.isScanning())
                it.serviceConnector.stopScanning()
        }
        super.onStop()
    }

    override fun openPreferences() {
        requireActivity().apply {
            // Without a session user nothing opens. Otherwise preferences open with fade-in and
            // fade-out transitions.
            if (viewModel.sessionStore.getUser()  ==  null) return
            startActivity(Intent(this, PreferencesActivity::class.java))
            overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }


}
