package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData

import no.priteria.nrkut.util.ConnectivityLiveData

class ConnectionViewModel(application: Application) : AndroidViewModel(application) {

    val networkWarningIsVisible = MediatorLiveData<NetworkWarningState>()

    private val networkReturnDelay: Long = 3000

    /**
     * Starts true, so an initial connected emission shows nothing; only a drop to offline shows
     * the warning.
     */
    private var isConnected: Boolean = true

    init {
        val connection = ConnectivityLiveData(application)
        networkWarningIsVisible.addSource(connection) {
            // On reconnect after being offline, show IsGoingAway at once and hide it 3000 ms
            // later.
            if (it and !isConnected) {
                networkWarningIsVisible.value = NetworkWarningState.IsGoingAway

                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ // hide the warning after networkReturnDelay
                    networkWarningIsVisible.value = NetworkWarningState.IsNotVisible
                    // Stays false until the delay ends, so the visible branch cannot fire during
                    // the going-away phase.
                    isConnected = true
                }, networkReturnDelay)
            } else if (!it and isConnected) {
                networkWarningIsVisible.value = NetworkWarningState.IsVisible
                isConnected = false
            }
        }
    }

    sealed class NetworkWarningState {
        object IsVisible : NetworkWarningState()

        object IsNotVisible : NetworkWarningState()

        object IsGoingAway : NetworkWarningState()

    }

}
