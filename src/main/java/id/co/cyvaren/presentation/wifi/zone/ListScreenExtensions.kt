package id.co.cyvaren.presentation.wifi.zone

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.viewbinding.ViewBinding
import id.co.cyvaren.base.DataListActivity

/**
 * The screen's view binding.
 */
val <VB : ViewBinding> DataListActivity<*, VB>.bind: VB
    get() = getBinding()

/**
 * Whether the next scroll to the end may request another page.
 */
var DataListActivity<*, *>.canLoadMore: Boolean
    get() = refreshAfterLoad
    set(value) {
        refreshAfterLoad = value
    }

fun DataListActivity<*, *>.stopRefreshing() {
    swipeRefreshLayout?.isRefreshing = false
}

/**
 * Attaches the screen's own layout manager and adapter to its list.
 */
fun DataListActivity<*, *>.initRecyclerView() {
    recyclerView?.layoutManager = layoutManager
    recyclerView?.adapter = adapter
}

/**
 * True when the active network can reach the internet.
 */
fun Context.isInternetAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
