package no.priteria.nrkut.testing

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.SystemClock
import java.io.DataInputStream
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.URI
import java.util.Collections
import kotlin.concurrent.thread
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What a device does that Robolectric leaves out. */
object Device {
    /** As a device does once its network is up: the active network has validated internet, and the network callbacks hear of it. */
    fun networkValidated() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
    }

    private val connectivity get() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    private var lost: NetworkInfo? = null
    private var gate: ServerSocket? = null
    private val open = Collections.synchronizedSet(mutableSetOf<Socket>())
    @Volatile private var cut = false

    /**
     * The app's HTTP connections (OkHttp's and HttpURLConnection's, which take the default proxy selector) go over the
     * device's network: a SOCKS gate on 127.0.0.1 that `offline` cuts. Call before the app builds its HTTP clients.
     */
    fun connectOverNetwork() {
        if (gate != null) return
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).also { gate = it }
        val proxy = listOf(Proxy(Proxy.Type.SOCKS, server.localSocketAddress))
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = if (uri.scheme in listOf("http", "https")) proxy else listOf(Proxy.NO_PROXY)
            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
        })
        thread(isDaemon = true, name = "network") { while (true) server.accept().let { thread(isDaemon = true) { relay(it) } } }
    }

    /** SOCKS 5 without authentication: the asked host and port are connected and relayed, unless the network is cut. */
    private fun relay(client: Socket) = runCatching {
        val input = DataInputStream(client.getInputStream())
        val output = client.getOutputStream()
        input.readByte()
        input.skipNBytes(input.readUnsignedByte().toLong()) // the offered methods
        output.write(byteArrayOf(5, 0))
        input.skipNBytes(3) // version, CONNECT, reserved
        val host = when (input.readUnsignedByte()) {
            1 -> InetAddress.getByAddress(ByteArray(4).also(input::readFully)).hostAddress
            4 -> InetAddress.getByAddress(ByteArray(16).also(input::readFully)).hostAddress
            else -> String(ByteArray(input.readUnsignedByte()).also(input::readFully))
        }
        val port = input.readUnsignedShort()
        val server = if (cut) null else runCatching { Socket(Proxy.NO_PROXY).apply { connect(InetSocketAddress(host, port)) } }.getOrNull()
        // 3: network unreachable, 4: host unreachable
        output.write(byteArrayOf(5, if (server != null) 0 else if (cut) 3 else 4, 0, 1, 0, 0, 0, 0, 0, 0))
        if (server == null) return@runCatching client.close()
        open += listOf(client, server)
        thread(isDaemon = true) { pipe(server, client) }
        pipe(client, server)
    }

    private fun pipe(from: Socket, to: Socket) {
        runCatching { from.getInputStream().copyTo(to.getOutputStream()) }
        listOf(from, to).forEach { open -= it; it.close() }
    }

    /**
     * The device's network goes: no active network, the network callbacks hear it lost, and the app's connections
     * through [connectOverNetwork] break; new ones can't be made until `online`.
     */
    fun offline() {
        cut = true
        synchronized(open) { open.toList() }.forEach { it.close() }
        val network = connectivity.activeNetwork ?: return
        lost = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
    }

    /** The network comes back: active again, the callbacks hear it available, and then validated. */
    fun online() {
        cut = false
        shadowOf(connectivity).setActiveNetworkInfo(lost ?: return)
        lost = null
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        networkValidated()
    }

    /** The battery's state, which a device always broadcasts (sticky): charged enough for work that waits for it. */
    fun battery() = RuntimeEnvironment.getApplication().sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
    )

    /** The device's position: the GPS provider's last known location, reported to its listeners. */
    fun position(lat: Double, lon: Double) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(location)
    }
}
