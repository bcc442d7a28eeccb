package id.co.cyvaren.presentation.wifi

import androidx.viewbinding.ViewBinding
import app.util6.gone
import app.util6.visible
import id.co.cyvaren.base.DataListActivity
import id.co.cyvaren.databinding.ActivityWifiBinding

/**
 * The screen's view binding.
 */
val <VB : ViewBinding> DataListActivity<*, VB>.binding: VB
    get() = getBinding()

/**
 * Shows the banner's loading indicator while the region list and its ad load.
 */
fun WifiRegionActivityV2.showProgress() {
    binding.progressBar.visible()
}

fun WifiRegionActivityV2.hideProgress() {
    binding.progressBar.gone()
}
