package app.progress

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

/**
 * Times a playlist load: while [isRunning], message 1 comes back every second on the main thread
 * and reports the time since [startTime] to the [listener].
 */
object PlaylistLoadTimer {
    var listener: ProgressListener? = null

    /**
     * Volatile, so a stop set on another thread is seen by the next main-thread tick.
     */
    @Volatile
    var isRunning = false

    var startTime = 0L

    /** Milliseconds since [startTime] at the last tick, -1 when no load is timed. */
    var elapsedTime = -1L

    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Once stopped, no further message is posted and the loop ends; restarting needs a new
            // message 1.
            if (msg.what != 1 || !isRunning) return
            elapsedTime = SystemClock.elapsedRealtime() - startTime
            listener?.onProgressChanged(elapsedTime / 1000.0)
            sendEmptyMessageDelayed(1, 1000L)
        }
    }

    /**
     * Does not set isRunning or post a tick; the caller must start the loop.
     */
    fun reset() {
        startTime = SystemClock.elapsedRealtime()
        elapsedTime = 0L
    }
}
