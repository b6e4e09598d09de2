package stats

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * The time since live playback first started in this process: message 1 takes a reading of the
 * elapsed milliseconds since [startTime].
 */
object PlaybackTimer {
    @JvmField var running = false
    @JvmField var startTime = 0L
    @JvmField var elapsed = 0L

    @JvmField val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 1 && running) elapsed = SystemClock.elapsedRealtime() - startTime
        true
    }
}
