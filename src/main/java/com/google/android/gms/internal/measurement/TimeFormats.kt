package com.google.android.gms.internal.measurement

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The app's time formatting helpers (not the measurement library's own class).
 */
object TimeFormats {
    /**
     * Clock time (HH:mm) of a Unix time in seconds, in the provider's timezone (e.g.
     * "Europe/Berlin"); without one, in the device's (an unknown id counts as GMT).
     */
    @JvmStatic
    fun clockTime(epochSeconds: Long, timezone: String?): String {
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        // A blank id keeps the device zone. A new format is made on each call because
        // SimpleDateFormat is not thread-safe.
        if (!timezone.isNullOrBlank()) format.timeZone = TimeZone.getTimeZone(timezone)
        return format.format(Date(epochSeconds * 1000))
    }

    /** A duration in milliseconds as HH:mm:ss, e.g. 3723000 gives "01:02:03"; negative counts as 0. */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = maxOf(millis, 0L) / 1000
        // Hours do not wrap at 24, so 90000000 gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
