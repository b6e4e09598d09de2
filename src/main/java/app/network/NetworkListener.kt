package app.network

import android.net.Network

/**
 * A player screen told about the network: the connection came back, the download speed changed,
 * or a network became available.
 */
interface NetworkListener {
    fun onConnectionRestored()

    /**
     * NetworkMonitor passes the speed in bytes per second.
     */
    fun onSpeedChanged(speed: Double)

    fun onNetworkAvailable(network: Network)
}
