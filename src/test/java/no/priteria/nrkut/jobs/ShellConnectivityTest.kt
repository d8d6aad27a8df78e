/*
 * Exercises ConnectivityManagerNetworkMonitor and ConnectionViewModel by calling the app's own
 * network callback on the shadow ConnectivityManager with shadow networks. The monitor test
 * collects isOnline on an unconfined scope, so the value from each callback is in seen before the
 * next line runs. The view-model tests observe networkWarningIsVisible forever and step the paused
 * main looper, both to run posted work and to move time forward for the fade. Removing the
 * collector or the observer is expected to unregister the callback.
 */
package no.priteria.nrkut.jobs

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.Observer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import no.priteria.nrkut.data.util.ConnectivityManagerNetworkMonitor
import no.priteria.nrkut.ui.viewmodel.ConnectionViewModel
import no.priteria.nrkut.ui.viewmodel.ConnectionViewModel.NetworkWarningState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The network monitor reports online while any internet network is left, and the connection
 * warning shows when the network goes and fades out a while after it returns.
 */
@RunWith(RobolectricTestRunner::class)
class ShellConnectivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The main looper is paused under Robolectric, so work posted to it runs only when a test
     * idles it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's own network callbacks (WorkManager registers one of its own for its network constraint). */
    private fun appCallbacks() = shadowOf(connectivity).networkCallbacks.filter { it.javaClass.name.startsWith("no.priteria.nrkut.") }

    @Test
    fun monitorIsOnlineWhileAnyInternetNetworkRemains() {
        // Gives the active default network the internet capability, so the monitor's first value
        // can read online.
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
        val seen = mutableListOf<Boolean>()
        // An unconfined collector runs in the calling thread until it first suspends, so each
        // callback's value lands in seen at once.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { ConnectivityManagerNetworkMonitor(app).isOnline.collect { seen += it } }
        try {
            assertEquals(true, seen.lastOrNull())
            // single() fails if the collector registered no callback or more than one.
            val callback = appCallbacks().single()
            val wifi = ShadowNetwork.newInstance(101)
            val cellular = ShadowNetwork.newInstance(102)
            // Two networks come up and one is lost, so true must remain. Losing the second gives
            // false, which shows the monitor tracks every available network, not just the last
            // event.
            callback.onAvailable(wifi)
            callback.onAvailable(cellular)
            callback.onLost(wifi)
            assertEquals(true, seen.last())
            callback.onLost(cellular)
            assertEquals(false, seen.last())
        } finally {
            scope.cancel()
        }
        // the callback goes with the collector
        assertEquals(0, appCallbacks().size)
    }

    @Test
    fun warningShowsOfflineAndFadesAfterTheNetworkReturns() {
        val viewModel = ConnectionViewModel(app)
        var state: NetworkWarningState? = null
        val observer = Observer<NetworkWarningState> { state = it }
        // observeForever makes the LiveData active without a lifecycle owner, and idle() runs what
        // that activation posts.
        viewModel.networkWarningIsVisible.observeForever(observer)
        idle()
        // connected at start: no warning
        assertNull(state)

        val callback = appCallbacks().single()
        val network = ShadowNetwork.newInstance(7)
        callback.onLost(network)
        idle()
        assertEquals(NetworkWarningState.IsVisible, state)

        // Worked timing: once the network returns, the state is IsGoingAway. After 2900 ms it
        // still is, and after 200 ms more (3100 ms in all) it is IsNotVisible, so the fade ends
        // between 2.9 s and 3.1 s.
        callback.onAvailable(network)
        idle()
        assertEquals(NetworkWarningState.IsGoingAway, state)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertEquals(NetworkWarningState.IsGoingAway, state)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(NetworkWarningState.IsNotVisible, state)

        viewModel.networkWarningIsVisible.removeObserver(observer)
        // With its only observer gone, the view model must have unregistered its network callback.
        assertEquals(0, appCallbacks().size)
    }

    @Test
    fun warningShowsAgainWhenTheNetworkDropsWhileItFades() {
        val viewModel = ConnectionViewModel(app)
        var state: NetworkWarningState? = null
        val observer = Observer<NetworkWarningState> { state = it }
        viewModel.networkWarningIsVisible.observeForever(observer)
        idle()
        val callback = appCallbacks().single()
        val network = ShadowNetwork.newInstance(7)
        callback.onLost(network)
        idle()
        callback.onAvailable(network)
        idle()
        assertEquals(NetworkWarningState.IsGoingAway, state)

        // gone again one second later: the warning comes back and the fading's end does not hide it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        callback.onLost(network)
        idle()
        assertEquals(NetworkWarningState.IsVisible, state)
        // This reaches 4000 ms past the first return, well beyond the fade's 2.9 to 3.1 s end, so
        // a timer left from the first fade would already have fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(NetworkWarningState.IsVisible, state)

        viewModel.networkWarningIsVisible.removeObserver(observer)
    }
}
