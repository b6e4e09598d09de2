package com.obletix

import android.app.NotificationManager
import android.graphics.Typeface
import com.mikepenz.iconics.typeface.IconicsHolder
import com.mikepenz.iconics.typeface.library.typeicons.Typeicons
import com.bumptech.glide.d_2
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The application's start, first without the manifest's providers and then with them.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    @Test
    fun applicationFromTheManifestStarts() {
        // Robolectric made the application from the manifest and ran its onCreate, before any
        // provider: Firebase is not there yet and the app runs on.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is com.obletix.custom.Application)
        assertNotNull(d_2.a)
        val manager = app.getSystemService(NotificationManager::class.java)
        // The "push_notif" channel is created with high importance, and the update task's channel
        // also exists.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("push_notif").importance)
        assertNotNull(manager.getNotificationChannel("background_update_playlists_task"))

        // As on a device, with FirebaseInitProvider run first, onCreate subscribes to the topic.
        TestHost.startProviders()
        // startProviders ran FirebaseInitProvider, so a FirebaseApp now exists.
        assertFalse(FirebaseApp.getApps(app).isEmpty())
        // androidx.startup registered the icon font with Iconics; its typeface is the bundled font.
        val font = IconicsHolder.FONTS["typ"]
        assertSame(Typeicons.INSTANCE, font)
        assertNotSame(Typeface.DEFAULT, font!!.rawTypeface)
        // A second onCreate, now with Firebase initialized; the test passes if it throws nothing.
        app.onCreate()
    }
}
