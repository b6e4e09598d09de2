/*
 * Drives MainMenuActivity under Robolectric after writing an account's playlists into AppDB,
 * opening it with a playlist_id extra as the loading screen would. The rows and texts fill in
 * asynchronously, so each check first waits with StandIns.pump for its condition. The first test
 * covers the texts, the periodic update work, focus wrapping and the activity each item starts.
 * The second covers the notification rationale dialog, the stored answer and leaving with Back.
 * TestHost.startProviders runs first in each test, so WorkManager and Firebase are set up as on a
 * device.
 */
package com.obletix.playlists

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bumptech.glide.PlaylistUpdateScheduler
import com.obletix.R
import com.obletix.data.models.UserPrefs
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit
import com.obletix.TestHost
import com.obletix.activities.GridStreamsActivity
import com.obletix.activities.MainMenuActivity
import com.obletix.activities.PlaylistsActivity
import com.obletix.data.db.AppDB
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 5: the main menu of a loaded playlist. */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    /**
     * Taken once per test instance; JUnit builds a new instance for each test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A key press is a down event then an up event. Sending both through dispatchKeyEvent goes
     * through the activity's own key handling, as a remote would.
     */
    private fun key(menu: MainMenuActivity, code: Int) {
        menu.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        menu.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }

    @Test
    fun itemsOpenTheirScreensWithThePlaylistAndFocusWraps() {
        // Comes before the menu is built, because the work checked below needs WorkManager to be
        // initialized.
        TestHost.startProviders()
        val account = StandIns.account(1)
        // Playlist 1 must be in the database before the menu looks it up by its playlist_id extra.
        runBlocking { account.updatePlaylists(AppDB.getInstance(app)) }
        // As the loading screen opens it
        val intent = Intent(app, MainMenuActivity::class.java).putExtra("playlist_id", 1)
        // setup() takes the activity through create, start and resume, so the menu is on screen
        // when the checks begin.
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java, intent).setup().get()
        val items = menu.binding.mainMenu
        // A bound view holder at position 4 means all five items exist; the info text is waited
        // for separately, since the playlist is read on its own.
        StandIns.pump { items.findViewHolderForAdapterPosition(4) != null && menu.binding.playlistInfo.text.isNotEmpty() }
        assertTrue(menu.binding.playlistInfo.text.startsWith("Home"))
        // The app line shows the account's expiry, formatted with the app_expiry_dates string.
        assertEquals(account.getFullExpiryString(menu, com.obletix.R.string.app_expiry_dates), menu.binding.appInfo.text.toString())
        // The background playlist update is scheduled from the settings (3 days by default)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(PlaylistUpdateScheduler.UPDATE_PLAYLISTS_WORK).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // Three days in milliseconds is 259,200,000.
        assertEquals(TimeUnit.DAYS.toMillis(3), work.periodicityInfo!!.repeatIntervalMillis)

        // The first item has the focus; it wraps to the last one and back
        assertTrue(StandIns.row(items, 0).hasFocus())
        // Left from the first item lands on the last one, position 4, and right from there comes
        // back to 0, so the row wraps both ways.
        key(menu, KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(StandIns.row(items, 4).hasFocus())
        key(menu, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(StandIns.row(items, 0).hasFocus())

        // Movies and Series: the grid with their streams_type, and the playlist
        for ((position, type) in listOf(1 to "vod", 2 to "series")) {
            // nextStartedActivity takes the intent off Robolectric's queue, so each pass of the
            // loop sees only its own start.
            StandIns.row(items, position).performClick()
            val grid = shadowOf(app).nextStartedActivity
            assertEquals(GridStreamsActivity::class.java.name, grid.component!!.className)
            assertEquals(type, grid.getStringExtra("streams_type"))
            assertEquals(1, grid.getIntExtra("playlist_id", -1))
        }
        // Playlists leaves the menu
        StandIns.row(items, 3).performClick()
        assertEquals(PlaylistsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Opening Playlists also finishes the menu.
        assertTrue(menu.isFinishing)
    }

    @Test
    fun theRationaleDialogAsksForTheNotificationPermissionTheAnswerIsStoredAndBackLeaves() {
        TestHost.startProviders()
        runBlocking { StandIns.account(1).updatePlaylists(AppDB.getInstance(app)) }
        // With the rationale flag set, the menu shows its own dialog before any system request.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val intent = Intent(app, MainMenuActivity::class.java).putExtra("playlist_id", 1)
        // Looks up the view in whichever dialog was shown last, so later calls read the second
        // menu's dialog.
        val button = { id: Int -> ShadowDialog.getLatestDialog().findViewById<TextView>(id) }

        // Cancel in the rationale: nothing is asked, and the menu still works
        val first = Robolectric.buildActivity(MainMenuActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.cancel), button(R.id.negative).text.toString())
        button(R.id.negative).performClick()
        StandIns.pump { first.binding.mainMenu.findViewHolderForAdapterPosition(4) != null }
        // Cancel makes no permission request at all, so lastRequestedPermission stays null.
        assertEquals(null, shadowOf(first).lastRequestedPermission)

        // Continue: the request is noted and the system asks; the refusal is stored
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java, intent).setup().get()
        // The second menu shows the rationale dialog again after the Cancel.
        assertEquals(app.getString(R.string.allow_notifications), button(R.id.title).text.toString())
        button(R.id.positive).performClick()
        val request = shadowOf(menu).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Robolectric does not answer the request itself, so the test hands the denial to
        // onRequestPermissionsResult with the request's own code and permissions.
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Waits until UserPrefs shows notifications turned off and the question acknowledged.
        StandIns.pump { UserPrefs.get(app).run { !allowNotifications && userHasAcknowledgedNotificationsPermission } }

        // Back on the main menu leaves the app
        key(menu, KeyEvent.KEYCODE_BACK)
        // Back on the menu finishes it instead of opening another screen.
        assertTrue(menu.isFinishing)
    }
}
