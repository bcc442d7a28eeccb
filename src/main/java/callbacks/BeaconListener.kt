package callbacks

import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener
import com.kontakt.sdk.android.common.profile.IBeaconDevice
import com.kontakt.sdk.android.common.profile.IBeaconRegion
import id.co.cyvaren.presentation.homebanner.BannerFragmentV2

/**
 * Asks for the configuration of an iBeacon as soon as the banner's scan first sees it; the answer
 * comes back to the fragment as BannerViewModel.ViewState.OnSuccessBeacons or BeaconsFailure.
 */
class BeaconListener(private val fragment: BannerFragmentV2) : IBeaconListener {

    override fun onIBeaconDiscovered(iBeacon: IBeaconDevice, region: IBeaconRegion?) {
        fragment.viewModel.getBeaconConfig(
            iBeacon.proximityUUID.toString(),
            iBeacon.major.toString(),
            iBeacon.minor.toString()
        )
    }

    override fun onIBeaconsUpdated(iBeacons: MutableList<IBeaconDevice>, region: IBeaconRegion?) {}

    override fun onIBeaconLost(iBeacon: IBeaconDevice, region: IBeaconRegion?) {}
}
