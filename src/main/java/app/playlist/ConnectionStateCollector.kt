package app.playlist

import android.net.Network
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import monitor.ConnectivityMonitor

/**
 * One network event of [NetworkCallbackHandler], on the main thread: mode 2 is an available
 * [network], 0 a lost network and 1 no network at all.
 */
class ConnectionStateCollector(
    private val scope: ProducerScope<Network?>,
    private val holder: ConnectivityMonitor,
    private val network: Network?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(ignored: CoroutineScope) {
        // Mode 2 with a null network takes the disconnected path.
        if (mode == 2 && network != null) {
            // The value is sent to the channel before the listener is told. `send` suspends while
            // the channel is full.
            scope.send(network)
            holder.listener.onNetworkChanged(network)
        } else {
            scope.send(null)
            holder.listener.onDisconnected()
        }
    }
}
