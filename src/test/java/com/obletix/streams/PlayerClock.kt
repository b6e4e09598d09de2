package com.obletix.streams

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Waits for the player screens: ExoPlayer's playback thread reads the same (Robolectric) clock,
 * so the main looper is run with the time going on, until the condition holds.
 */
fun waitPlaying(what: String, condition: () -> Boolean) {
    // The limit is 20 s of real time, not of the looper clock.
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        // The real sleep lets the playback thread run; idleFor then moves the looper clock 10 ms
        // on.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
    }
}
