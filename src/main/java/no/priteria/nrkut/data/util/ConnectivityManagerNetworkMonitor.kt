/*
 * Exposes internet connectivity as a Flow of booleans built with callbackFlow over
 * ConnectivityManager. On collection, it registers a callback for networks with internet
 * capability and emits the active network's current state. After that it emits true when a
 * matching network appears, and whether any remain when one is lost. If the system service is
 * unavailable, it emits false once and closes. The callback is unregistered when collection ends,
 * and conflate hands slow collectors only the latest value.
 */
package no.priteria.nrkut.data.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

/**
 * [NetworkMonitor] which uses [ConnectivityManager] to determine network connectivity.
 */
class ConnectivityManagerNetworkMonitor @Inject constructor(
    @ApplicationContext private val context: Context,
) : NetworkMonitor {
    /**
     * The flow is cold, so each collector registers its own callback.
     */
    override val isOnline: Flow<Boolean> = callbackFlow {
        val connectivityManager =
            ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        if (connectivityManager == null) {
            channel.trySend(false)
            channel.close()
            return@callbackFlow
        }

        /**
         * The callback's methods are invoked on changes to *any* network matching the [NetworkRequest],
         * not just the active network. So we can simply track the presence (or absence) of such [Network].
         */
        val callback = object : ConnectivityManager.NetworkCallback() {

            // Tracking every matching network keeps loss of one from reporting offline while
            // another remains.
            private val networks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                networks += network
                channel.trySend(true)
            }

            override fun onLost(network: Network) {
                networks -= network
                // With networks {A, B}, losing A leaves {B} and sends true, and then losing B
                // leaves an empty set and sends false.
                channel.trySend(networks.isNotEmpty())
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, callback)

        // Initial state
        channel.trySend(connectivityManager.isCurrentlyConnected())

        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
        .conflate()

    /**
     * A missing active network or missing capabilities yields false.
     */
    private fun ConnectivityManager.isCurrentlyConnected() = activeNetwork
        ?.let(::getNetworkCapabilities)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        ?: false
}
