/*
 * Checks that UserPrefs reads back what the app's preference stores hold. The pin test lets
 * UserPrefs create the device pin, then polls the underlying UserPrefsStore while idling the main
 * looper until the background write lands. The settings test writes through PreferenceStore and
 * joins each write before reading a fresh UserPrefs, so every read sees the finished write.
 */
package com.obletix.prefs

import android.content.Context
import app.data.UserPrefsStore
import com.obletix.data.models.UserPrefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import prefs.SortOrder
import settings.StreamKeys
import settings.AppInfoKeys
import settings.DisplayKeys
import viewmodel.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class UserPrefsTest {
    private val ctx: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun pinIsGeneratedOnceAndStays() {
        val pin = UserPrefs.get(ctx).pin
        // pin is a digit string; toInt throws on anything else, which fails the test, and the
        // range check is inclusive at both ends.
        assertTrue(pin, pin.toInt() in 100001..999999)
        // The generated pin is written in the background; the main looper runs meanwhile, as in the app.
        var stored: String? = null
        // Up to 1000 rounds of about 20 ms each, roughly 20 s; once stored is set, the remaining
        // rounds skip their body.
        repeat(1000) {
            if (stored == null) {
                ShadowLooper.idleMainLooper()
                // Reads the raw store rather than UserPrefs, so a match proves the pin was
                // actually persisted and not just held in memory.
                stored = runBlocking { UserPrefsStore(ctx).data.first()[AppInfoKeys.pin] }
                Thread.sleep(20)
            }
        }
        assertEquals(pin, stored)
        // A second read returns the same pin, so a stored pin is not generated again.
        assertEquals(pin, UserPrefs.get(ctx).pin)
    }

    @Test
    fun changedSettingsReadBack() {
        val settings = PreferenceStore(ctx)
        runBlocking {
            // join waits for each write to finish before UserPrefs is read below.
            settings.putInt(StreamKeys.liveHistoryMax, 25).join()
            settings.set(DisplayKeys.listShownAtLiveStreamsStart, SortOrder.LIVE_CATEGORIES.name).join()
        }
        var prefs = UserPrefs.get(ctx)
        assertEquals(25, prefs.maxLiveStreamsHistory)
        assertEquals(SortOrder.LIVE_CATEGORIES, prefs.listShownAtLiveStreamsStart)
        // An unknown stored name reads as the default; a null value removes the setting.
        runBlocking {
            settings.set(DisplayKeys.listShownAtLiveStreamsStart, "SIDEWAYS").join()
            settings.set(StreamKeys.liveHistoryMax, null).join()
        }
        prefs = UserPrefs.get(ctx)
        // LIVE_STREAMS is the default that an unparseable stored name falls back to.
        assertEquals(SortOrder.LIVE_STREAMS, prefs.listShownAtLiveStreamsStart)
        // With the stored value removed, the key's declared default is what UserPrefs reports.
        assertEquals(StreamKeys.LIVE_HISTORY_MAX.defaultValue, prefs.maxLiveStreamsHistory)
    }
}
