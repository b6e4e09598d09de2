package app.network

import android.net.TrafficStats
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import android.os.SystemClock

/**
 * Measures the app's download speed for the player screen that listens: once [start]ed, every
 * second (message 1) the bytes received since the last sample give the speed in bytes per second,
 * handed to [activeListener]. Sampling stops when no screen listens or after [kill].
 */
object NetworkMonitor {
    var isInitialized = false
    var activeListener: NetworkListener? = null
    var currentConfirmedBroadcast = -1L

    private var lastBytes = 0L
    private var lastTime = 0L

    val innerHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what != 1) return
            // With no listener, sampling ends and `isInitialized` is cleared, so a later `start`
            // can restart it.
            val listener = activeListener ?: run { isInitialized = false; return }
            val bytes = TrafficStats.getUidRxBytes(Process.myUid())
            val now = SystemClock.elapsedRealtime()
            // `getUidRxBytes` returns -1 when unsupported, and that sample is skipped. For
            // example, 500000 bytes over 1000 ms gives 500000.0 bytes per second.
            if (bytes >= 0 && now > lastTime) {
                listener.onSpeedChanged((bytes - lastBytes) * 1000.0 / (now - lastTime))
            }
            lastBytes = bytes
            lastTime = now
            // Schedules the next sample. The loop ends only through `kill` or a missing listener.
            sendEmptyMessageDelayed(1, 1000)
        }
    }

    fun start() {
        // Guards against a second sampling loop while one is running.
        if (isInitialized) return
        isInitialized = true
        lastBytes = TrafficStats.getUidRxBytes(Process.myUid())
        lastTime = SystemClock.elapsedRealtime()
        innerHandler.sendEmptyMessageDelayed(1, 1000)
    }

    /** Stops sampling. */
    fun kill() {
        isInitialized = false
        // Drops the pending sample message, so no further sample runs.
        innerHandler.removeCallbacksAndMessages(null)
    }
}
