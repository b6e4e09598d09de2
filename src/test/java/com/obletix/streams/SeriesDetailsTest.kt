package com.obletix.streams

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.obletix.R
import com.obletix.TestHost
import com.obletix.activities.PlayerActivity
import com.obletix.activities.SeriesActivity
import com.obletix.data.db.AppDB
import com.obletix.data.models.stream.series.SeriesEpisode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The series screen, opened with the intent the grid sends for a series poster. */
@RunWith(RobolectricTestRunner::class)
class SeriesDetailsTest {
    @After
    fun stopStub() = StubPlaylist.stop()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(id: Long): SeriesActivity {
        val intent = Intent(app, SeriesActivity::class.java).putExtra("stream_id", id).putExtra("playlist_id", StubPlaylist.ID)
        return Robolectric.buildActivity(SeriesActivity::class.java, intent).setup().get()
    }

    private fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): View {
        StubPlaylist.waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun seasonsEpisodesMarksAndAnEpisodePlays() {
        TestHost.startProviders()
        StubPlaylist.load()
        // The series was left in season 1, episode 2
        val dao = AppDB.getInstance(app).getSeriesStreamDao()
        // A stop in season 1, episode 2, 3 000 ms in.
        runBlocking {
            val stored = withContext(Dispatchers.IO) { dao.getSeriesStream(301, StubPlaylist.ID)!! }
            stored.lastStopSeason = 1
            stored.lastStopEpisode = 2
            stored.lastStopPosition = 3000
            dao.insertSeriesStream(listOf(stored))
        }
        val series = open(301)
        val views = series.binding as app.binding.SeriesBinding
        StubPlaylist.waitFor("the seasons") { series.seasonsAdapter.seasons.size == 2 }
        assertEquals("Harbour Lights", views.seriesName.text.toString())
        assertEquals("A family runs a harbour town inn.", views.seriesPlot.text.toString())
        assertEquals(listOf("Season 1", "Season 2"), series.seasonsAdapter.seasons.map { it.name })
        // Season 1 is shown first, the season of the stored stop.
        assertEquals(listOf(1, 2), series.episodesAdapter.episodes.map { (it as SeriesEpisode).episodeNum })
        val first = row(views.episodesList, 0)
        val second = row(views.episodesList, 1)
        // Each row is named by its episode number
        assertEquals(listOf(1, 2), listOf(first, second).map { it.findViewById<TextView>(R.id.name).text.filter(Char::isDigit).toString().toInt() })
        // Episode 1, before the stop, is watched; episode 2 is being watched.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.is_watched).visibility)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.is_watching).visibility)

        // The second season shows its episode; it opens the player, as the last episode
        row(views.seasonsList, 1).performClick()
        assertEquals(listOf("30201"), series.episodesAdapter.episodes.map { (it as SeriesEpisode).id })
        // The click only records the started intent; the player is built from it below.
        row(views.episodesList, 0).performClick()
        val player = shadowOf(series).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals(301L, player.getLongExtra("stream_id", -1))
        assertEquals(StubPlaylist.ID, player.getIntExtra("playlist_id", -1))
        assertEquals("30201", (player.getSerializableExtra("episode") as SeriesEpisode).id)
        // 30201 is the only episode of the last season.
        assertTrue(player.getBooleanExtra("last_episode", false))
        // The player plays that episode's media
        val playing = Robolectric.buildActivity(PlayerActivity::class.java, player).setup().get()
        StubPlaylist.waitFor("the episode's media") {
            // Reading uri throws until it is set, so a failure counts as not yet.
            runCatching { playing.uri.toString() }.getOrNull()?.endsWith("/series/demo/demo123/30201.mp4") == true
        }
    }

    @Test
    fun seriesTheProviderDoesNotKnowSaysSo() {
        TestHost.startProviders()
        StubPlaylist.load()
        // Series 303 has no seasons at the provider: a message replaces the lists, and the stored
        // name still shows.
        val series = open(303)
        val views = series.binding as app.binding.SeriesBinding
        StubPlaylist.waitFor("the message") { views.noSeasons.visibility == View.VISIBLE }
        assertEquals(View.GONE, views.leftListContainer.visibility)
        assertEquals("Wild Rivers", views.seriesName.text.toString())
        assertEquals(0, series.episodesAdapter.itemCount)
    }
}
