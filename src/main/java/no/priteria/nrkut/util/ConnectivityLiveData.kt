/*
 * Publishes whether the device has network access as LiveData. When it gains its first active
 * observer, it posts the current state from activeNetworkInfo and registers a default-network
 * callback that posts true on available and false on lost. It unregisters when no observer is
 * active.
 */
package no.priteria.nrkut.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

class ConnectivityLiveData(
    private val connectivityManager: ConnectivityManager
) : LiveData<Boolean>() {

    constructor(context: Context) : this(
        context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
    )

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            super.onLost(network)
            postValue(false)
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            postValue(true)
        }
    }

    override fun onActive() {
        super.onActive()
        val connected =
            connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
        // postValue is used because the callback runs off the main thread. Each registration is
        // paired with the unregistration in onInactive.
        postValue(connected)
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
