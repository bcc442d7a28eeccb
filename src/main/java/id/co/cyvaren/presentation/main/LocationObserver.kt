/*
 * Reacts to location updates by sending a heartbeat through MainViewModel or, when the position
 * matches the stored last location, posting RefreshEvent then HideInterstitial. Any state other
 * than OnLocationUpdates is ignored, and with no stored location a heartbeat is always sent.
 */
package id.co.cyvaren.presentation.main

import app.common.LocationLiveData.LocationState

class LocationObserver
    (
        private val model: MainViewModel,
    ) : (LocationState) -> Unit {
    override fun invoke(state: LocationState) {
        if (state is LocationState.OnLocationUpdates) {
            // lng holds the update's latitude and lat its longitude, so the check below compares
            // each against the matching field of the stored location.
            val lng =
                state.latitude
            val lat =
                state.longitude
            if (model.postEvent.getLastLocation() == null) {
                model.sendHeartbeat(
                    lng,
                    lat,
                )
                return
            } else {
                if (model.postEvent.getLastLocation()!!.latitude == lng &&
                    model.postEvent.getLastLocation()!!.longitude == lat
                ) {
                    model.events.setValue(
                        MainViewModel.UiEvent.RefreshEvent,
                    )
                    model.events.setValue(
                        MainViewModel.UiEvent.HideInterstitial,
                    )
                } else {
                    model.sendHeartbeat(
                        lng,
                        lat,
                    )
                }
            }
        }
    }
}
