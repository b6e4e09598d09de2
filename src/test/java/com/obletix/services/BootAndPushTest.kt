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
import settings.FlagKeys
import viewmodel.PreferenceStore

/** The boot start and the push messages. */
@RunWith(RobolectricTestRunner::class)
class BootAndPushTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [value] gives something or 5 s pass. */
    private fun <T> waitFor(value: () -> T?): T? {
        repeat(250) {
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
        Thread.sleep(300)
        assertNull(shadowOf(app).nextStartedActivity)

        runBlocking { PreferenceStore(app).set(FlagKeys.startOnBoot, true).join() }
        receiver.onReceive(app, Intent(Intent.ACTION_TIME_CHANGED))
        Thread.sleep(300)
        assertNull(shadowOf(app).nextStartedActivity)
        receiver.onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val started = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals("com.obletix.activities.LoadingActivity", started!!.component!!.className)
        assertTrue(started.getBooleanExtra("started_with_boot", false))
    }

    @Test
    fun pushMessageIsStoredAndShown() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(Messaging::class.java).create().get()
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        service.onMessageReceived(RemoteMessage.Builder("push@fcm").addData("title", "No body").build())
        service.onMessageReceived(
            RemoteMessage.Builder("push@fcm").addData("title", "News").addData("body", "Hello there").build()
        )
        val shown = waitFor { manager.allNotifications.firstOrNull() }
        assertNotNull(shown)
        assertEquals(1, manager.allNotifications.size)
        assertEquals("push_notif", shown!!.channelId)
        assertEquals("News", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Hello there", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
        val rows = runBlocking(Dispatchers.IO) {
            AppDB.getInstance(app).query("SELECT title, body FROM notifications", null).use {
                generateSequence { if (it.moveToNext()) it.getString(0) + "|" + it.getString(1) else null }.toList()
            }
        }
        assertEquals(listOf("News|Hello there"), rows)
    }
}
