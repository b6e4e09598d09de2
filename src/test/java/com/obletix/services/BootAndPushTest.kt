/*
 * Drives the boot receiver, the package-replaced broadcast and the push Messaging service under
 * Robolectric, then checks which activities were started, which notifications were posted and
 * which rows reached the notifications table. Effects that should happen are awaited with waitFor,
 * which idles the main looper between polls so background work can post its results. Where nothing
 * should happen, a fixed sleep stands in before a null check. Preferences are changed through
 * PreferenceStore, and each write is joined before the broadcast or message it should affect.
 */
package com.obletix.services

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.obletix.data.db.AppDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import settings.BootKeys
import settings.NotificationKeys
import viewmodel.PreferenceStore

/** The boot start and the push messages. */
@RunWith(RobolectricTestRunner::class)
class BootAndPushTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [value] gives something or [tries] rounds pass. */
    private fun <T> waitFor(tries: Int = 1000, value: () -> T?): T? {
        repeat(tries) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun bootStartsTheAppOnlyWhenTheUserAskedForIt() {
        val receiver = BootReceiver()
        receiver.onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // A fixed pause, then no start: with start on boot at its default, the boot broadcast is
        // ignored.
        Thread.sleep(300)
        assertNull(shadowOf(app).nextStartedActivity)

        runBlocking { PreferenceStore(app).set(BootKeys.startOnBoot, true).join() }
        // With the setting on, an action other than boot completed still starts nothing.
        receiver.onReceive(app, Intent(Intent.ACTION_TIME_CHANGED))
        Thread.sleep(300)
        assertNull(shadowOf(app).nextStartedActivity)
        receiver.onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val started = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals("com.obletix.activities.LoadingActivity", started!!.component!!.className)
        // The started LoadingActivity carries started_with_boot set to true, so the app can tell
        // that boot launched it.
        assertTrue(started.getBooleanExtra("started_with_boot", false))
    }

    @Test
    fun appStartsAgainOnceItsUpdateIsInstalled() {
        // Start on boot is off: only the install-complete receiver answers the broadcast.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        val started = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals("com.obletix.activities.LoadingActivity", started!!.component!!.className)
        // A further 100 tries, about 2 s, find no second start, so exactly one receiver answered
        // the broadcast.
        assertNull(waitFor(100) { shadowOf(app).nextStartedActivity })
    }

    @Test
    fun pushMessageIsStoredAndShown() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(Messaging::class.java).create().get()
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Each push is a data-only message; the body key is added only when body is non-null.
        fun push(title: String, body: String?) = service.onMessageReceived(
            RemoteMessage.Builder("push@fcm").addData("title", title).apply { body?.let { addData("body", it) } }.build()
        )
        fun rows() = runBlocking(Dispatchers.IO) {
            AppDB.getInstance(app).query("SELECT title, body FROM notifications", null).use {
                // Each row is flattened to "title|body" so that the stored pairs can be compared
                // as strings.
                generateSequence { if (it.moveToNext()) it.getString(0) + "|" + it.getString(1) else null }.toList()
            }
        }
        // The message without a body is neither shown nor stored; the counts of two below depend
        // on that.
        push("No body", null)
        push("News", "Hello there")
        push("Later", "Second one")
        // Waits until exactly two notifications are posted; any other count keeps it polling until
        // it times out.
        val shown = waitFor { manager.allNotifications.takeIf { it.size == 2 } }
        assertNotNull(shown)
        assertEquals(listOf("push_notif", "push_notif"), shown!!.map { it.channelId })
        // Compared as sets because the order of the posted notifications is not asserted.
        assertEquals(setOf("News", "Later"), shown.map { it.extras.getString(NotificationCompat.EXTRA_TITLE) }.toSet())
        assertEquals(setOf("Hello there", "Second one"), shown.map { it.extras.getString(NotificationCompat.EXTRA_TEXT) }.toSet())
        assertEquals(setOf("News|Hello there", "Later|Second one"), waitFor { rows().takeIf { it.size == 2 } }?.toSet())

        // With notifications turned off the message is still stored, and nothing more shows.
        runBlocking { PreferenceStore(app).set(NotificationKeys.allowNotifications, false).join() }
        push("Quiet", "Stored only")
        assertEquals(3, waitFor { rows().takeIf { it.size == 3 } }?.size)
        // Still two posted notifications after the third row is stored, so the muted message was
        // only saved.
        assertEquals(2, manager.allNotifications.size)
    }
}
