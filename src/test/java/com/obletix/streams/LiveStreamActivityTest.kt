package com.obletix.streams

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.obletix.data.models.stream.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.robolectric.shadows.ShadowDialog
import app.loading.ViewMode
import com.obletix.R
import com.obletix.TestHost
import com.obletix.activities.LiveStreamActivity
import com.obletix.data.db.AppDB
import com.obletix.data.models.stream.live.LiveStream
import com.obletix.data.models.stream.live.epg.EPGListings
import com.obletix.data.models.stream.live.epg.EPGListings.Companion.removeDuplicates
import com.obletix.data.models.stream.live.epg.ShortEPG
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import app.ui.LiveEpgCallback
import retrofit2.Response
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** Live TV from a stored stand-in playlist, opened with the intent the main menu sends. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamActivityTest {
    /**
     * Runs after every test, a failing one too, so the playlist provider never stays up into the
     * next test.
     */
    @After
    fun stopStub() = StubPlaylist.stop()

    /**
     * Long presses a row, then picks the item through the latest popup menu's listener, as no menu
     * view is clicked here.
     */
    private fun longPress(activity: LiveStreamActivity, row: Int, item: Int) {
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the main
        // looper is run until it is.
        waitPlaying("row $row") { activity.binding.listRecycler.findViewHolderForAdapterPosition(row) != null }
        activity.binding.listRecycler.findViewHolderForAdapterPosition(row)!!.itemView.performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
    }

    /**
     * Every open of the screen uses this intent, so the reopened screen in the lock test reads the
     * same stored playlist.
     */
    private fun liveIntent() = Intent(RuntimeEnvironment.getApplication(), LiveStreamActivity::class.java).putExtra("playlist_id", StubPlaylist.ID)

    /** The live screen of the stored stand-in playlist, once its first channel plays. */
    private fun openAtFirstChannel(): ActivityController<LiveStreamActivity> {
        // Providers and playlist come first, because setup() runs create, start and resume at once
        // and the first channel plays from what is stored.
        TestHost.startProviders()
        StubPlaylist.load()
        return Robolectric.buildActivity(LiveStreamActivity::class.java, liveIntent()).setup().also {
            // The nullable cast makes the condition return false, not throw, while no stream is
            // set yet.
            waitPlaying("the first channel") { (it.get().currentStream as LiveStream?)?.name == "News One" }
        }
    }

    /**
     * Fails at once if the latest dialog is not showing, so an earlier, closed PIN dialog is never
     * filled in by mistake.
     */
    private fun pin(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.lock_pin)!!.setText(text)
        dialog.findViewById<View>(R.id.ok)!!.performClick()
    }

    @Test
    fun channelsZappingNumbersEpgAndFavourite() {
        val app = RuntimeEnvironment.getApplication()
        // The first category (News) is listed and its first channel plays with its EPG
        val activity = openAtFirstChannel().get()
        val playing = { (activity.currentStream as LiveStream?)?.name }
        val info = activity.binding.streamInfo
        assertEquals(listOf("News One", "News Two"), activity.channelList.streams.map { it.name })
        // The address is built from the playlist's user, password and stream id 101, with the .ts
        // extension.
        assertTrue(activity.uri.toString(), activity.uri.toString().endsWith("/live/demo/demo123/101.ts"))
        waitPlaying("the EPG") { info.epg0Text.text.toString() == "Morning News" }
        assertEquals("World Report", info.epg1Text.text.toString())
        // A programme listed twice (the same id, or the same title in the same slot) counts once
        val morning = ShortEPG(1, 1, "TW9ybmluZw==", "en", "", "news1.stub", 1_000, 2_800)
        assertEquals(listOf(morning), listOf(morning, morning.copy(), morning.copy(id = 2)).removeDuplicates())

        // Each key is sent as DOWN then UP, as a remote sends it, so handlers of either event see
        // it.
        fun press(vararg codes: Int) = codes.forEach {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, it))
        }
        // The list opens on the playing channel; clicking it again only shows the info bar
        assertEquals(ViewMode.LIVE, activity.infoBarState)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(ViewMode.INFOBAR, activity.infoBarState)
        // In the info bar mode, DOWN and UP switch channel directly.
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("News Two", playing())
        waitPlaying("the second channel's EPG") { info.epg0Text.text.toString() == "Local News" }
        press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals("News One", playing())

        // A typed number picks the channel at that place; one past the list says so
        press(KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_ENTER)
        assertEquals("News Two", playing())
        // 9 is past a list of two: a toast appears and the playing channel stays.
        press(KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_ENTER)
        assertEquals(app.getString(R.string.no_such_channel), ShadowToast.getTextOfLatestToast())
        assertEquals("News Two", playing())

        // RIGHT opens the history: a first click previews muted, a second one plays it
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(ViewMode.HISTORY, activity.infoBarState)
        val history = activity.binding.historyList
        waitPlaying("the history") { history.findViewHolderForAdapterPosition(0) != null }
        // History row 0 is News One, played before; the first click only previews it, muted
        // (volume 0).
        history.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val preview = activity.binding.playerPreview.player!!
        assertEquals(ViewMode.PREVIEW, activity.infoBarState)
        assertEquals(0f, preview.volume)
        assertTrue(preview.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/101.ts"))
        // The second click moves the preview's player into the main view (the same instance) and
        // unmutes it, so playback does not restart on a new player.
        history.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("News One", playing())
        assertTrue(activity.binding.playerView.player === preview)
        assertEquals(1f, preview.volume)

        // Long press on a row: favourite, stored in the database
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        waitPlaying("the channel list") { activity.binding.listRecycler.findViewHolderForAdapterPosition(0) != null }
        // Row 0 is the playing News One.
        activity.binding.listRecycler.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.add_favorites))
        val dao = AppDB.getInstance(app).getLiveStreamDao()
        // The favourite is written in the background, so the database is polled until the count is
        // 1.
        waitPlaying("the stored favourite") { runBlocking { dao.getFavoritesCount(StubPlaylist.ID) } == 1 }

        // Sports: an untitled programme and a channel without EPG say so; hiding a locked channel asks the PIN
        val noEpg = app.getString(R.string.no_epg)
        val list = activity.binding.listRecycler
        fun row(n: Int) = list.findViewHolderForAdapterPosition(n)?.itemView
        // BACK as the display settings say (default: up one level): list -> categories
        if (activity.infoBarState != ViewMode.LIVE) press(KeyEvent.KEYCODE_DPAD_LEFT) // the info bar came back while waiting
        assertEquals(ViewMode.LIVE, activity.infoBarState)
        press(KeyEvent.KEYCODE_BACK)
        assertEquals(ViewMode.CATEGORIES, activity.infoBarState)
        // Sports is found by name, since the category list starts with other entries (the
        // favourites come first in the other test).
        val sports = activity.categoryList.categories.indexOfFirst { it.name == "Sports" }
        // One list view swaps adapters between categories and channels, so a row alone could
        // belong to the old adapter.
        waitPlaying("the categories") { list.adapter === activity.categoryList && row(sports) != null }
        row(sports)!!.performClick()
        waitPlaying("the sports channels") { list.adapter === activity.channelList && row(1) != null }
        row(0)!!.performClick()
        waitPlaying("the untitled programme") { info.epg0Text.text.toString() == noEpg }
        assertEquals("Match Day", info.epg1Text.text.toString())
        row(1)!!.performClick()
        waitPlaying("no EPG") { info.epg0Text.text.toString() == noEpg }
        assertEquals(View.GONE, info.epg1Text.visibility)
        // The channel is locked first, so hiding it needs the PIN.
        longPress(activity, 0, R.id.lock)
        longPress(activity, 0, R.id.hide)
        pin("0000")
        // The list drops the hidden channel at once, before the database write checked below.
        assertEquals(listOf("Sports Extra"), activity.channelList.streams.map { it.name })
        waitPlaying("the stored hidden channel") {
            // Category "2" holds the sports channels; the query runs on the IO dispatcher, not on
            // the test's main thread.
            runBlocking { withContext(Dispatchers.IO) { dao.queryStreams(StubPlaylist.ID, null, "2") } }.single { it.name == "Sports Live" }.isHidden
        }

        // The played channel hid the list (auto-hide list); LEFT shows it, BACK goes up to the categories, then closes
        assertEquals(ViewMode.INFOBAR, activity.infoBarState)
        // Only DOWN is sent: LEFT acts on the down event.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        assertEquals(ViewMode.LIVE, activity.infoBarState)
        press(KeyEvent.KEYCODE_BACK)
        assertEquals(ViewMode.CATEGORIES, activity.infoBarState)
        // At the top level BACK closes the screen.
        press(KeyEvent.KEYCODE_BACK)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lockedChannelAsksThePinAndTheFavouritesAndLastChannelStay() {
        val app = RuntimeEnvironment.getApplication()
        val first = openAtFirstChannel()
        var activity = first.get()
        val playing = { (activity.currentStream as LiveStream?)?.name }

        // Row 0 is News One, row 1 News Two.
        longPress(activity, 0, R.id.add_favorites)
        longPress(activity, 1, R.id.lock)
        val dao = AppDB.getInstance(app).getLiveStreamDao()
        // Index 1 is News Two, as the query lists News One first.
        waitPlaying("the stored lock") { runBlocking { withContext(Dispatchers.IO) { dao.queryStreams(StubPlaylist.ID, null, "1") } }[1].isLocked }

        // The locked channel plays only after the PIN: a wrong one is refused
        activity.binding.listRecycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        pin("1234")
        assertEquals(app.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast())
        assertEquals("News One", playing())
        pin("0000")
        assertEquals("News Two", playing())
        // Index 1 is News Two's place in its category; it is stored in the background.
        waitPlaying("the remembered channel") { runBlocking { withContext(Dispatchers.IO) { AppDB.getInstance(app).playlistSource().findPlaylist(StubPlaylist.ID)!!.savedLiveStreamIndex } } == 1 }
        // A full teardown, so the reopened screen starts only from what was stored.
        first.pause().stop().destroy()

        // Reopened: the last channel asks the PIN again, the favourites category lists the favourite
        activity = Robolectric.buildActivity(LiveStreamActivity::class.java, liveIntent()).setup().get()
        waitPlaying("the PIN dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.lock_pin)?.isShown == true }
        pin("0000")
        assertEquals("News Two", playing())
        // Category 0 is the favourites, holding only News One.
        val favourites = activity.categoryList.categories[0] as Category
        assertTrue(favourites.isFavorite)
        assertEquals(1, favourites.streamsCount)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        val list = activity.binding.listRecycler
        waitPlaying("the categories") { list.adapter === activity.categoryList && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitPlaying("the favourites") { activity.channelList.streams.map { it.name } == listOf("News One") }

        // MENU opens the playback menu; the chosen resize mode is kept for the channel playing
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        assertEquals(ViewMode.MENU, activity.infoBarState)
        val menu = activity.listBinding.menu
        // Menu row 1 opens the resize modes; row 4 gives mode 4 (RESIZE_MODE_ZOOM in Media3).
        waitPlaying("the menu") { menu.findViewHolderForAdapterPosition(1) != null }
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val sizes = activity.listBinding.subMenu
        waitPlaying("the resize modes") { sizes.isShown && sizes.findViewHolderForAdapterPosition(4) != null }
        sizes.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals(4, activity.playerView.resizeMode)
        waitPlaying("the stored resize mode") {
            // The mode is stored for News Two, the channel playing, not for the favourite listed.
            runBlocking { withContext(Dispatchers.IO) { dao.queryStreams(StubPlaylist.ID, null, "1") } }[1].videoSizeMode == 4
        }

        // The provider down: the favourite channel plays without EPG, the bar says the EPG failed
        StubPlaylist.stop()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitPlaying("the EPG error") { activity.binding.streamInfo.epg0Text.text.toString() == app.getString(R.string.epg_error) }
    }

    @Test
    fun zeroLengthEpgPauseUnhideAndRepeatedPlaybackErrors() {
        val app = RuntimeEnvironment.getApplication()
        val controller = openAtFirstChannel()
        val activity = controller.get()
        val info = activity.binding.streamInfo
        waitPlaying("the EPG") { info.epg0Text.text.toString() == "Morning News" }

        // An EPG reply of two programmes without length: both titles are shown
        val now = System.currentTimeMillis() / 1000
        val zero = listOf(ShortEPG(1, 1, "TmV3cyBGbGFzaA==", "en", "", "news1", now, now),
            ShortEPG(2, 2, "V2VhdGhlcg==", "en", "", "news1", now + 60, now + 60))
        // The callback is fed directly, without a network call; both programmes have start equal
        // to end.
        LiveEpgCallback(activity).onResponse(null, Response.success(EPGListings(zero)))
        assertEquals("News Flash", info.epg0Text.text.toString())
        assertEquals("Weather", info.epg1Text.text.toString())

        // Paused and resumed (a dialog of another app on top): the preview has a live player again
        controller.pause().resume()
        assertFalse((activity.binding.playerPreview.player as ExoPlayer).isReleased)

        // A hidden favourite channel is listed in the favourites, where unhide keeps it and stores it
        activity.applyInfoBarState(ViewMode.LIVE)
        longPress(activity, 1, R.id.add_favorites)
        // Hiding removes News Two from its category at once.
        longPress(activity, 1, R.id.hide)
        assertEquals(listOf("News One"), activity.channelList.streams.map { it.name })
        val dao = AppDB.getInstance(app).getLiveStreamDao()
        fun newsTwoHidden() = runBlocking { withContext(Dispatchers.IO) { dao.queryStreams(StubPlaylist.ID, null, "1") } }[1].isHidden
        waitPlaying("the stored hidden channel") { newsTwoHidden() }
        // Row 0 of the categories is the favourites, where the hidden News Two is still listed.
        activity.applyInfoBarState(ViewMode.CATEGORIES)
        waitPlaying("the categories") { activity.binding.listRecycler.findViewHolderForAdapterPosition(0) != null }
        activity.binding.listRecycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitPlaying("the favourites") { activity.channelList.streams.map { it.name } == listOf("News Two") }
        // On a hidden channel the same item unhides it; it stays in the favourites.
        longPress(activity, 0, R.id.hide)
        assertEquals(listOf("News Two"), activity.channelList.streams.map { it.name })
        waitPlaying("the stored unhidden channel") { !newsTwoHidden() }

        // A channel whose media keeps failing (HTTP status): the first of the set retries (2) is as TS, then the retry dialog
        val error = PlaybackException("Response code: 404", null, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)
        // Null while no dialog or message is shown.
        val message = { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.message)?.text?.toString() }
        // With 2 retries set, the first two errors are retried and no retry dialog shows; the
        // third error brings it up.
        repeat(2) { activity.onPlayerError(error) }
        assertNotEquals(app.getString(R.string.retry_playing_message), message())
        activity.onPlayerError(error)
        assertEquals(app.getString(R.string.retry_playing_message), message())
    }
}
