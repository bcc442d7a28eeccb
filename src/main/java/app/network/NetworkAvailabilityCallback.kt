/*
 * Mirrors network availability into the live data, posting true on onAvailable and false on
 * onLost. It uses postValue because the callbacks may arrive off the main thread.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import connection.ConnectionLiveData as NetworkLiveData

class NetworkAvailabilityCallback(val liveData: NetworkLiveData) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        liveData.postValue(true)
    }

    override fun onLost(network: Network) {
        liveData.postValue(false)
    }

}
