package connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import app.network.NetworkAvailabilityCallback

/**
 * Whether the device has a usable network connection. It is watched only while observed: it
 * reports the current state when an observer becomes active, then every network gained or lost
 * through [NetworkAvailabilityCallback].
 */
@Suppress("DEPRECATION")
class ConnectionLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = NetworkAvailabilityCallback(this)

    /** Public, so that [NetworkAvailabilityCallback] can post the network's state here. */
    public override fun postValue(value: Boolean?) = super.postValue(value)

    override fun onActive() {
        super.onActive()
        value = isConnected()
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun isConnected(): Boolean {
        val info = connectivityManager.activeNetworkInfo
        return info != null && info.isConnected
    }
}
