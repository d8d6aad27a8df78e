/*
 * Turns connectivity changes into a three-state network warning. The warning shows when the
 * connection drops and switches to a going-away state when it returns. It is then hidden after a
 * delay, unless the connection drops again first.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData

import no.priteria.nrkut.util.ConnectivityLiveData

class ConnectionViewModel(application: Application) : AndroidViewModel(application) {

    val networkWarningIsVisible = MediatorLiveData<NetworkWarningState>()

    /**
     * Milliseconds the going-away state lasts before the warning hides: 3000 ms, so three seconds.
     */
    private val networkReturnDelay: Long = 3000

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Starting at true means a first connected emission does nothing, while a first disconnected
     * one shows the warning.
     */
    private var isConnected: Boolean = true

    init {
        val connection = ConnectivityLiveData(application)
        networkWarningIsVisible.addSource(connection) {
            // Only real transitions act; repeated emissions of the same connectivity value fall
            // through both branches.
            if (it and !isConnected) {
                networkWarningIsVisible.value = NetworkWarningState.IsGoingAway
                // Set at once, so a drop during the going-away phase shows the warning again.
                isConnected = true

                handler.postDelayed({ // hide the warning after networkReturnDelay
                    networkWarningIsVisible.value = NetworkWarningState.IsNotVisible
                }, networkReturnDelay)
            } else if (!it and isConnected) {
                // Cancels a pending hide, so a drop within the three seconds keeps IsVisible
                // instead of being overwritten by IsNotVisible.
                handler.removeCallbacksAndMessages(null)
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
