package com.obletix.playlists

import android.content.Intent
import app.api.ApiClient
import com.obletix.R
import com.obletix.TestHost
import com.obletix.activities.LiveStreamActivity
import com.obletix.activities.LoadingActivity
import com.obletix.activities.MainMenuActivity
import com.obletix.activities.PlaylistsActivity
import com.obletix.data.db.AppDB
import com.obletix.data.models.Playlist.AccountStatus
import com.obletix.data.models.stream.Stream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertFalse
import settings.BootKeys
import viewmodel.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** Issue 4: a playlist chosen on the Playlists screen loads from its provider into the database. */
@RunWith(RobolectricTestRunner::class)
class PlaylistLoadTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var provider: Any
    private lateinit var server: Any
    private var port = 0

    @Before
    fun standIns() {
        // The provider's port goes into the playlist links built by StandIns.account.
        StandIns.start("XtreamProviderStub").let { provider = it.first; port = it.second }
        // The account server refuses: a load by playlist_id does not ask it
        StandIns.start("AccountServerStub").let { server = it.first; ApiClient.accountServerUrl = "http://127.0.0.1:${it.second}/" }
        TestHost.startProviders()
    }

    @After
    fun stop() {
        StandIns.stop(provider)
        StandIns.stop(server)
        // Cleared so that later tests do not call a server that has stopped.
        ApiClient.accountServerUrl = null
    }

    /** Runs the loading screen the app started and returns the activity it opens next. */
    private fun load(intent: Intent): Intent {
        Robolectric.buildActivity(LoadingActivity::class.java, intent).setup()
        // peek leaves the intent in the queue, and the return line then takes it off.
        StandIns.pump { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** Chooses [item] in the row menu (long press) of the playlist at [position]. */
    private fun rowMenu(screen: PlaylistsActivity, position: Int, item: Int) {
        StandIns.row(screen.binding.playlistsList, position).performLongClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The shadow's listener is called directly with the chosen item.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        // The chosen item starts a screen; this waits until it has.
        StandIns.pump { shadowOf(app).peekNextStartedActivity() != null }
    }

    @Test
    fun aChosenPlaylistLoadsIntoTheDatabaseOpensTheMainMenuAndKeepsAFavouriteOverAnUpdate() {
        val db = AppDB.getInstance(app)
        val live = db.getLiveStreamDao()
        val account = StandIns.account(port)
        runBlocking { account.updatePlaylists(db) }
        val screen = Robolectric.buildActivity(PlaylistsActivity::class.java, Intent(app, PlaylistsActivity::class.java)).setup().get()
        // The row menu is used only once the login for "Home" has come back active.
        StandIns.pump { account.playlists[0].loadInfoStatus == AccountStatus.ACTIVE }

        // "Update" in the row menu: the loading screen for this playlist, which loads it anew
        rowMenu(screen, 0, R.id.update)
        // This takes off the queue the loading screen that the Update item started.
        val loading = shadowOf(app).nextStartedActivity
        assertEquals(LoadingActivity::class.java.name, loading.component!!.className)
        assertEquals(1, loading.getIntExtra("playlist_id", -1))
        val menu = load(loading)
        assertEquals(MainMenuActivity::class.java.name, menu.component!!.className)
        assertEquals(1, menu.getIntExtra("playlist_id", -1))
        // The stand-in's data, with the streams counted per category
        runBlocking {
            // Live 2+2+1 = 5, VOD 2+2 = 4 and series 2+1 = 3, which match the totals checked
            // below.
            assertEquals(mapOf("1" to 2, "2" to 2, "3" to 1), live.getCategories(1).associate { it.categoryId to it.streamsCount })
            assertEquals(mapOf("10" to 2, "11" to 2), db.getVodStreamDao().getCategories(1).associate { it.categoryId to it.streamsCount })
            assertEquals(mapOf("20" to 2, "21" to 1), db.getSeriesStreamDao().getCategories(1).associate { it.categoryId to it.streamsCount })
        }
        val loaded = runBlocking { db.playlistSource().findPlaylist(1) }!!
        assertTrue(loaded.isDataLoaded)
        assertEquals(listOf(5, 4, 3), listOf(loaded.liveCount, loaded.vodCount, loaded.seriesCount))

        // The user marks a channel favourite; choosing the loaded playlist opens the menu at once
        val channel = runBlocking { withContext(Dispatchers.IO) { live.queryStreams(1, null, "2") } }.first()
        channel.favorite = true
        runBlocking { live.updateStream(channel) }
        StandIns.row(screen.binding.playlistsList, 0).performClick()
        assertEquals(MainMenuActivity::class.java.name, load(shadowOf(app).nextStartedActivity).component!!.className)
        // Choosing a playlist that is already loaded does not reload it, so lastUpdate is
        // unchanged.
        assertEquals(loaded.lastUpdate, runBlocking { db.playlistSource().findPlaylist(1) }!!.lastUpdate)

        // A new update from the provider keeps the favourite
        rowMenu(screen, 0, R.id.update)
        load(shadowOf(app).nextStartedActivity)
        // An update stores a strictly later lastUpdate.
        assertTrue(runBlocking { db.playlistSource().findPlaylist(1) }!!.lastUpdate!! > loaded.lastUpdate!!)
        val favourites = runBlocking { withContext(Dispatchers.IO) { live.queryByMap(1, mapOf(Stream.BooleanColumns.IS_FAVORITE to true)) } }
        // Only the channel marked before the reload is still a favourite after it.
        assertEquals(listOf(channel.id), favourites.map { it.id })
    }

    @Test
    fun aPlaylistTheProviderRefusesShowsInvalidUserAndGoesBackToThePlaylists() {
        runBlocking { StandIns.account(port).updatePlaylists(AppDB.getInstance(app)) }
        // Playlist 2 logs in with the wrong password "nope".
        val next = load(Intent(app, LoadingActivity::class.java).putExtra("playlist_id", 2))
        assertEquals(PlaylistsActivity::class.java.name, next.component!!.className)
        assertEquals(app.getString(R.string.invalid_user), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBootStartWithStartToLiveTvSetOpensLiveTvByItself() {
        runBlocking { StandIns.account(port).updatePlaylists(AppDB.getInstance(app)) }
        // join waits for the write, so the loading screen reads startToLive as true.
        runBlocking { PreferenceStore(app).put(BootKeys.startToLive, true).join() }
        // The loading screen with the boot receiver's flag (the playlist chosen by id: the account server refuses)
        val next = load(Intent(app, LoadingActivity::class.java).putExtra("started_with_boot", true).putExtra("playlist_id", 1))
        assertEquals(MainMenuActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("started_with_boot", false))
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java, next).setup().get()
        // The menu opens live TV by itself, with no key pressed.
        StandIns.pump { shadowOf(app).peekNextStartedActivity() != null }
        val live = shadowOf(app).nextStartedActivity
        assertEquals(LiveStreamActivity::class.java.name, live.component!!.className)
        assertEquals(1, live.getIntExtra("playlist_id", -1))
        // Once only: back from live TV the menu just has the focus
        assertFalse(menu.intent.hasExtra("started_with_boot"))
    }
}
