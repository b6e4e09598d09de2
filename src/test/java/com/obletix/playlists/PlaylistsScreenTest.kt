/*
 * Tests the start flow and the Playlists screen against local servers started through StandIns:
 * one refuses the account sync, the other answers provider logins. The first test starts
 * LoadingActivity as a launcher would, follows it to PlaylistsActivity, then switches the network
 * off and on to set off a reload. The other tests write an account's playlists into AppDB and use
 * each row's long-press menu to delete, reset and set the default. Logins and reloads finish
 * asynchronously, so checks wait with StandIns.pump. Each test stops its server in finally, and
 * the first also clears ApiClient.accountServerUrl, so a failed assertion does not leave the port
 * or the URL for later tests.
 */
package com.obletix.playlists

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import app.api.ApiClient
import com.obletix.R
import com.obletix.TestHost
import com.obletix.activities.LoadingActivity
import com.obletix.activities.PlaylistsActivity
import com.obletix.data.db.AppDB
import com.obletix.data.models.Account
import com.obletix.data.models.Playlist.AccountStatus
import helpers.DeviceIdentifier
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** Issue 3: the account sync at start and the Playlists screen. */
@RunWith(RobolectricTestRunner::class)
class PlaylistsScreenTest {
    /**
     * Taken once per test instance, because JUnit builds a new instance for each test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun startWithTheAccountServerRefusingShowsDeviceIdPinAndNotLoaded() {
        // start returns the server and its port; the port goes into accountServerUrl so the app's
        // account requests reach this server.
        val (server, port) = StandIns.start("AccountServerStub")
        ApiClient.accountServerUrl = "http://127.0.0.1:$port/"
        try {
            TestHost.startProviders()
            // A fresh process: no account cached by an earlier test
            Account.getInstance("""{"identifier": "", "status": "NOT_LOADED", "playlists": []}""")
            // An ACTION_MAIN intent, as a launcher sends. With the sync refused, the loading
            // screen goes on to PlaylistsActivity.
            Robolectric.buildActivity(LoadingActivity::class.java, Intent(Intent.ACTION_MAIN).setClass(app, LoadingActivity::class.java)).setup()
            StandIns.pump { shadowOf(app).peekNextStartedActivity() != null }
            val next = shadowOf(app).nextStartedActivity
            assertEquals(PlaylistsActivity::class.java.name, next.component!!.className)

            // The screen opens without a network: no reload
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            // The screen is built while no default network is active, so no reload happens at
            // creation. The toast count taken next is the baseline the later wait compares
            // against.
            shadowOf(connectivity).setDefaultNetworkActive(false)
            val screen = Robolectric.buildActivity(PlaylistsActivity::class.java, next).setup().get()
            val shown = ShadowToast.shownToastCount()
            assertTrue(screen.binding.refreshButton.isEnabled)
            // The network comes back while the account is unloaded: the screen reloads it, refused too
            shadowOf(connectivity).setDefaultNetworkActive(true)
            // Robolectric does not call network callbacks by itself, so the test calls onAvailable
            // on each registered one.
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
            // A new toast together with the refresh button enabled again shows that the reload ran
            // and was refused.
            StandIns.pump { ShadowToast.shownToastCount() > shown && screen.binding.refreshButton.isEnabled }
            assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
            assertEquals(app.getString(R.string.device_identifier) + "\n" + DeviceIdentifier.get(app), screen.binding.deviceIdText.text.toString())
            assertEquals(app.getString(R.string.pin_code) + " " + screen.prefs.pin, screen.binding.pinText.text.toString())
            // The PIN must be exactly six digits; it is shown after its label and one space.
            assertTrue(screen.prefs.pin.matches(Regex("\\d{6}")))
            assertEquals(app.getString(R.string.app_status) + " " + app.getString(R.string.not_loaded), screen.binding.statusText.text.toString())
            // With the account NOT_LOADED and no playlists, the list has no rows.
            assertEquals(0, screen.viewModel.itemCount)
        } finally {
            StandIns.stop(server)
            ApiClient.accountServerUrl = null
        }
    }

    @Test
    fun handedInAccountListsItsPlaylistsAndTheRowMenuDeletesOne() {
        val (provider, port) = StandIns.start("XtreamProviderStub")
        try {
            TestHost.startProviders()
            val db = AppDB.getInstance(app)
            // Rows 0 and 1 of this account are expected to log in and be refused respectively, as
            // the checks below show.
            val account = StandIns.account(port)
            runBlocking { account.updatePlaylists(db) }

            val screen = Robolectric.buildActivity(PlaylistsActivity::class.java, Intent(app, PlaylistsActivity::class.java)).setup().get()
            // The status line reads active as soon as the screen is built, before any row login
            // finishes.
            assertEquals(app.getString(R.string.app_status) + " " + app.getString(R.string.active), screen.binding.statusText.text.toString())
            // Each row logs in to its provider: the good login shows its expiry, the wrong password the refusal
            StandIns.pump { account.playlists.none { it.loadInfoStatus == AccountStatus.LOADING } }
            val list = screen.binding.playlistsList
            assertEquals(AccountStatus.ACTIVE, account.playlists[0].loadInfoStatus)
            assertEquals(account.playlists[0].getFullExpiryString(app), StandIns.row(list, 0).findViewById<TextView>(R.id.account_status).text.toString())
            // The row shows the provider's expiry date
            assertTrue(Regex("\\d\\d/\\d\\d/20\\d\\d").containsMatchIn(StandIns.row(list, 0).findViewById<TextView>(R.id.account_status).text))
            // The refused row shows the invalid_user text in place of an expiry.
            assertEquals(app.getString(R.string.invalid_user), StandIns.row(list, 1).findViewById<TextView>(R.id.account_status).text.toString())

            // Long press on "Other", Delete, and confirm
            StandIns.row(list, 1).performLongClick()
            // getLatestPopupMenu returns the menu the long press just opened. Calling its listener
            // has the same effect as tapping the item.
            val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.delete))
            // Delete is on the dialog's negative button, so its label is checked before the click.
            val delete = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.negative)
            assertEquals(app.getString(R.string.delete), delete.text.toString())
            delete.performClick()
            // Once the list shows one row, the database and the account's own list must both hold
            // only id 1.
            StandIns.pump { screen.viewModel.itemCount == 1 }
            assertEquals(listOf(1), runBlocking { db.playlistSource().get() }.map { it.id })
            assertEquals(listOf(1), account.playlists.map { it.id })

            // Reset on "Home": the PIN dialog (no lock PIN set, so no PIN to type), then its data goes
            StandIns.row(list, 0).performLongClick()
            val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.reset))
            // With no lock PIN set, the dialog's reset button acts at once.
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.reset).performClick()
            StandIns.pump { ShadowToast.getTextOfLatestToast() == app.getString(R.string.playlist_reset_done) }
            // Reset keeps the playlist row but clears its isDataLoaded flag.
            assertEquals(false, runBlocking { db.playlistSource().findPlaylist(1) }!!.isDataLoaded)
        } finally {
            StandIns.stop(provider)
        }
    }

    @Test
    fun setAsDefaultInTheRowMenuMovesTheDefaultMarkAndIsStored() {
        val (provider, port) = StandIns.start("XtreamProviderStub")
        try {
            TestHost.startProviders()
            val db = AppDB.getInstance(app)
            // Stored rows of another test would lend their logins (updatePlaylists recovers them)
            runBlocking { db.historyDao().clear() }
            // With the password demo123, both playlists are expected to log in, so every row
            // reaches ACTIVE.
            val account = StandIns.account(port, "demo123")
            runBlocking { account.updatePlaylists(db) }
            val screen = Robolectric.buildActivity(PlaylistsActivity::class.java, Intent(app, PlaylistsActivity::class.java)).setup().get()
            StandIns.pump { account.playlists.all { it.loadInfoStatus == AccountStatus.ACTIVE } }
            val list = screen.binding.playlistsList
            // defaults reads the stored flag for each id, and mark reads a row's default marker.
            // Each wait below checks the database and the screen together.
            val defaults = { runBlocking { db.playlistSource().get() }.associate { it.id to it.isDefault } }
            val mark = { position: Int -> StandIns.row(list, position).findViewById<View>(R.id.is_default).visibility }
            // Returns the set_default item after clicking it, so a caller can read the item's
            // title.
            val setDefault = { position: Int ->
                StandIns.row(list, position).performLongClick()
                val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
                popup.menu.findItem(R.id.set_default).also { shadowOf(popup).onMenuItemClickListener.onMenuItemClick(it) }
            }

            // "Other" becomes the default: "Home" loses its mark, both stored
            setDefault(1)
            // The row marker and the stored flags have to agree: id 2 shown and stored as default,
            // id 1 neither.
            StandIns.pump { defaults() == mapOf(1 to false, 2 to true) && mark(1) == View.VISIBLE && mark(0) == View.GONE }
            assertEquals(2, account.defaultPlaylist!!.id)
            // Its menu now offers to remove it: no default is left
            assertEquals(app.getString(R.string.remove_default), setDefault(1).title.toString())
            // Choosing the item again clears the flag on id 2, so both stored flags are false and
            // no row shows the marker.
            StandIns.pump { defaults() == mapOf(1 to false, 2 to false) && mark(1) == View.GONE }
        } finally {
            // Cleared again in finally, so the rows this test stored do not lend their logins to
            // later tests.
            runBlocking { AppDB.getInstance(app).historyDao().clear() }
            StandIns.stop(provider)
        }
    }
}
