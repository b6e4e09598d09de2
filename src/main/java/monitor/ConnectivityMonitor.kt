package monitor

import android.net.ConnectivityManager
import android.net.Network
import app.playlist.NetworkCallbackHandler
import app.playlist.NetworkListener
import kotlinx.coroutines.channels.ProducerScope

/**
 * Watches the default network for a screen: every available network, and null when it is lost or
 * none is available, goes into the flow registered here, and the listener hears of each change.
 */
class ConnectivityMonitor(@JvmField val manager: ConnectivityManager, val listener: NetworkListener) {
    private var callback: NetworkCallbackHandler? = null

    fun register(scope: ProducerScope<Network?>) {
        // The network already up counts as the first one; the system reports later changes.
        val active = manager.activeNetwork
        // trySend never suspends; a value the channel cannot take is dropped.
        scope.trySend(active)
        // The listener hears only of a real network; a null first value goes to the flow alone.
        active?.let { listener.onNetworkChanged(it) }
        val handler = NetworkCallbackHandler(scope, this)
        // Registered after the first send, so the current network is always the flow's first
        // value.
        manager.registerDefaultNetworkCallback(handler)
        callback = handler
    }

    fun unregister() {
        // Does nothing before register or on a second call.
        callback?.let { manager.unregisterNetworkCallback(it) }
        callback = null
    }
}
