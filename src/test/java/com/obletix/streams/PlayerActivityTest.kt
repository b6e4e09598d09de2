package com.obletix.streams

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.widget.TextView
import app.api.ApiClient
import com.obletix.data.models.UserPrefs
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.edit
import app.data.UserPrefsStore.Companion.dataStore
import com.google.common.collect.ImmutableList
import settings.LocaleKeys
import java.util.concurrent.TimeUnit
import androidx.media3.common.Player
import app.loading.ViewMode
import com.obletix.R
import com.obletix.TestHost
import com.obletix.activities.PlayerActivity
import com.obletix.data.db.AppDB
import com.obletix.data.models.stream.vod.VodStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The movie player from a stored stand-in playlist, opened with the intent the movie screen sends. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    @After
    fun stopStub() = StubPlaylist.stop()

    /**
     * Read on each use, since Robolectric gives every test a new application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val movies get() = AppDB.getInstance(app).getVodStreamDao()
    /**
     * Fails if the movie is not stored; the query runs on the IO dispatcher.
     */
    private fun movie(id: Long) = runBlocking { withContext(Dispatchers.IO) { movies.getVodStream(id, StubPlaylist.ID)!! } }

    private fun open(id: Long): PlayerActivity {
        val intent = Intent(app, PlayerActivity::class.java).putExtra("stream_id", id).putExtra("playlist_id", StubPlaylist.ID)
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
    }

    @Test
    fun resumesFromTheSavedPositionAndStoresStopOrWatched() {
        TestHost.startProviders()
        StubPlaylist.load()
        // The 12-minute movie was left at one minute
        runBlocking { movies.insertVodStream(movie(203).apply { lastStopPosition = 60_000 }) }

        val player = open(203)
        // A stored stop position makes the screen ask before playing.
        waitPlaying("the resume dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(player.uri.toString(), player.uri.toString().endsWith("/movie/demo/demo123/203.mp4"))
        // Positive resumes at the stored 60 000 ms.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.positive)!!.performClick()
        assertEquals(60_000L, player.attachedPlayer.currentPosition)
        // CENTER pauses; RIGHT seeks forward by the set speed (2 s)
        player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        assertFalse(player.attachedPlayer.playWhenReady)
        // Paused, the position does not drift: 60 000 + 2 000 = 62 000.
        player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        waitPlaying("the player ready") { player.attachedPlayer.playbackState == Player.STATE_READY }
        assertEquals(62_000L, player.attachedPlayer.currentPosition)

        // BACK hides the bar, a second BACK leaves: the stop position is stored and handed back
        repeat(2) {
            player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        assertTrue(player.isFinishing)
        // The result carries the stream with its stop position, so the caller can update it.
        val result = shadowOf(player).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(player).resultCode)
        assertEquals(62_000L, (result.getSerializableExtra("stream_to_update") as VodStream).lastStopPosition)
        // The stop position is stored in the background.
        waitPlaying("the stored stop") { movie(203).lastStopPosition == 62_000L }
        assertFalse(movie(203).isWatched)

        // A 5-second movie is near its end at once: it counts as watched and is handed back so
        assertEquals(0L, movie(201).lastStopPosition)
        val short = open(201)
        waitPlaying("the short movie watched") { short.currentStream?.getIfStreamIsWatched() == true }
        short.finish()
        assertTrue((shadowOf(short).resultIntent.getSerializableExtra("stream_to_update") as VodStream).isWatched)
    }

    @Test
    fun anEpisodePlaysTheSeriesUrlAndAnUnservedMovieEndsInTheRetryDialog() {
        TestHost.startProviders()
        val playlist = StubPlaylist.load()
        // The series screen sends the series id with the chosen episode of its get_series_info
        val api = ApiClient.create(UserPrefs.get(app), playlist.userAuth)
        // The languages the settings prefer: German audio (else French), Italian subtitles (else English)
        runBlocking {
            app.dataStore.edit {
                it[LocaleKeys.primaryAudioLanguage] = "de"; it[LocaleKeys.secondaryAudioLanguage] = "fr"
                it[LocaleKeys.primarySubtitleLanguage] = "it"; it[LocaleKeys.secondarySubtitleLanguage] = "en"
            }
        }
        // Season "1", index 1 is episode 2 (id 30102).
        val episode = runBlocking { api.getSeriesInfo(301, "get_series_info") }.body()!!.episodes["1"]!![1]
        // The series was left a minute into episode 1: episode 2 starts from the beginning, asking nothing
        val seriesDao = AppDB.getInstance(app).getSeriesStreamDao()
        // The stop is in episode 1, so episode 2 opens with no resume dialog.
        runBlocking { seriesDao.updateStream(seriesDao.getStream(301, StubPlaylist.ID)!!.apply { lastStopPosition = 60_000; lastStopSeason = 1; lastStopEpisode = 1 }) }
        val intent = Intent(app, PlayerActivity::class.java).putExtra("stream_id", 301L)
            .putExtra("playlist_id", StubPlaylist.ID).putExtra("episode", episode)
        val series = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        waitPlaying("the episode's tracks") { series.tracksLoaded }
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(series.uri.toString(), series.uri.toString().endsWith("/series/demo/demo123/30102.mp4"))
        assertEquals("Harbour Lights S1 E2", series.infoBarBinding.streamName.text.toString())

        // DOWN shows the info bar; it hides itself after the set timeout (5 s) while the 10-minute episode plays
        waitPlaying("the episode playing") { series.attachedPlayer.playbackState == Player.STATE_READY }
        series.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        val bar = series.infoBarBinding.infoBar
        assertEquals(View.VISIBLE, bar.visibility)
        // The 5 000 ms timeout falls between 4 900 and 5 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(4_900, TimeUnit.MILLISECONDS)
        assertEquals(View.VISIBLE, bar.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, bar.visibility)

        // UP opens the playback menu; its audio row lists the media's track after "Disabled"
        series.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
        assertEquals(ViewMode.MENU, series.viewMode)
        val menu = series.listBinding.menuList
        waitPlaying("the menu") { menu.findViewHolderForAdapterPosition(2) != null }
        // Menu row 2 lists the audio tracks.
        menu.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val tracks = series.listBinding.subMenuList
        waitPlaying("the audio tracks") { tracks.findViewHolderForAdapterPosition(1) != null }
        // Two rows: "Disabled" and the media's single track; row 0 disables audio.
        assertEquals(2, tracks.adapter!!.itemCount)
        tracks.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(C.TRACK_TYPE_AUDIO in series.attachedPlayer.trackSelectionParameters.disabledTrackTypes)

        // Media with several languages: the preferred ones are selected (primary first, else secondary)
        fun group(language: String, mime: String) =
            Tracks.Group(TrackGroup(Format.Builder().setSampleMimeType(mime).setLanguage(language).build()), false, intArrayOf(C.FORMAT_HANDLED), booleanArrayOf(false))
        // Audio has German (index 2), the primary; subtitles lack Italian, so English (index 0),
        // the secondary, is chosen.
        val audio = listOf("en", "fr", "de").map { group(it, MimeTypes.AUDIO_AAC) }
        val text = listOf("en", "fr").map { group(it, MimeTypes.TEXT_VTT) }
        // Cleared before new tracks arrive, as the episode's own tracks set it.
        series.tracksLoaded = false
        series.onTracksChanged(Tracks(ImmutableList.copyOf(audio + text)))
        val chosen = series.attachedPlayer.trackSelectionParameters
        assertEquals(setOf(audio[2].mediaTrackGroup, text[0].mediaTrackGroup), chosen.overrides.keys)
        // Choosing a language turns audio back on after it was disabled above.
        assertFalse(C.TRACK_TYPE_AUDIO in chosen.disabledTrackTypes)
        assertEquals("DE", series.infoBarBinding.audioTracksText.text.toString())
        assertEquals("EN", series.infoBarBinding.subtitleTracksText.text.toString())

        // A movie the provider does not serve (404) is retried as set, then the retry dialog asks
        val gone = ApiClient.gson.fromJson("""{"stream_id": 299, "name": "Gone", "category_id": "10", "direct_source": "", "added": "1700000000",
            "container_extension": "mp4"}""", VodStream::class.java)
        runBlocking { movies.insertVodStream(gone) }
        val failing = open(299)
        val title = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.title)?.text?.toString() }
        waitPlaying("the retry dialog") { title() == app.getString(R.string.retry_playing_title) }
        // retryCount ends one past the set maximum of retries.
        assertEquals(UserPrefs.get(app).vodSeriesMaxPlaybackRetriesWhenError, failing.retryCount - 1)
        assertEquals(app.getString(R.string.playback_error), failing.infoBarBinding.playbackStatus.text.toString())
    }
}
