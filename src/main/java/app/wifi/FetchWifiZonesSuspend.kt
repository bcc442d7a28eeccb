/*
 * Passes ZonesLoading and then ZonesIdle to viewModel._uiState.m, then asks the view model's
 * wifiRepository for the request's zones. The subscription is tied to the view model's
 * compositeDisposable.
 */
package app.wifi

import id.co.obtedex.model.request.wifi.WifiRequest
import id.co.cyvaren.presentation.wifi.WifiViewModel

class FetchWifiZonesSuspend(
    private val viewModel: WifiViewModel,
    private val request: WifiRequest
) {

    fun invokeSuspend() {
        viewModel._uiState.m(WifiViewModel.ZoneUiState.ZonesLoading)
        viewModel._uiState.m(WifiViewModel.ZoneUiState.ZonesIdle)
        viewModel.wifiRepository.getWifiZones(viewModel.compositeDisposable, request)
    }
}
