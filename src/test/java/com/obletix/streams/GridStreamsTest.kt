/*
 * Robolectric tests drive GridStreamsActivity for movies ("vod") and series, each opened with the
 * streams_type and playlist_id extras after TestHost.startProviders and StubPlaylist.load. Small
 * helpers read poster names from the adapter, wait for a row's view holder and run a search
 * through the editor action. Long-press popups go through ShadowPopupMenu and PIN dialogs through
 * ShadowDialog. Stored flags are confirmed by querying the VodStreamDao from AppDB. Loading and
 * writes happen asynchronously, so lists and stored values are checked through
 * StubPlaylist.waitFor, and stopStub runs after each test.
 */
package com.obletix.streams

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.obletix.R
import com.obletix.TestHost
import com.obletix.activities.GridStreamsActivity
import com.obletix.activities.SeriesActivity
import com.obletix.activities.VodActivity
import com.obletix.data.db.AppDB
import com.obletix.data.models.stream.vod.VodStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The movies / series grid from a stored stand-in playlist, opened with the intent the main menu sends. */
@RunWith(RobolectricTestRunner::class)
class GridStreamsTest {
    /**
     * Runs after every test, passed or failed, so one test's playlist server doesn't leak into the
     * next.
     */
    @After
    fun stopStub() = StubPlaylist.stop()

    /**
     * A getter, so each use asks Robolectric for the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup drives the activity through create, start and resume before it is returned; type is
     * "vod" or "series".
     */
    private fun open(type: String): GridStreamsActivity {
        val intent = Intent(app, GridStreamsActivity::class.java).putExtra("streams_type", type)
            .putExtra("playlist_id", StubPlaylist.ID)
        return Robolectric.buildActivity(GridStreamsActivity::class.java, intent).setup().get()
    }

    /**
     * Names come from the adapter's items in order, not from drawn views, so they are readable
     * before layout catches up.
     */
    private fun GridStreamsActivity.posters() = streamsAdapter.items.map { it.name }

    /**
     * A RecyclerView creates holders only after layout, so the click or long press waits until the
     * row at that adapter position exists.
     */
    private fun GridStreamsActivity.row(list: androidx.recyclerview.widget.RecyclerView, position: Int): View {
        StubPlaylist.waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Setting the text alone does not search; the IME_ACTION_SEARCH editor action does, and each
     * query is then kept among the suggestions.
     */
    private fun GridStreamsActivity.search(query: String) {
        views.searchInput.setText(query)
        views.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * The binding is cast to GridBinding to reach the lists, search input and empty view.
     */
    private val GridStreamsActivity.views get() = binding as app.binding.GridBinding

    @Test
    fun categoriesPostersDetailsFavouriteAndSearch() {
        TestHost.startProviders()
        StubPlaylist.load()
        val grid = open("vod")
        // Headers (favourites, continue watching) then the provider's categories; the first real one is shown
        StubPlaylist.waitFor("the first category's movies") { grid.posters() == listOf("The Long Chase", "Rooftop Run") }
        // Index 0 is the favourites header and 1 is continue watching; provider categories start
        // at 2, so row 3 is Comedy.
        val categories = grid.categoryAdapter.categories
        assertEquals(listOf(true, false, false, false), categories.map { it.isFavorite })
        assertEquals(listOf("Action", "Comedy"), categories.drop(2).map { it.name })
        // The headers start at 0 and each provider category holds two movies.
        assertEquals(listOf(0, 0, 2, 2), categories.map { it.streamsCount })

        // Another category shows its own movies
        grid.row(grid.views.categoriesList, 3).performClick()
        StubPlaylist.waitFor("the second category's movies") { grid.posters() == listOf("Laugh Lines", "Odd Neighbours") }

        // A poster opens the movie's details with its id
        grid.row(grid.views.streamsList, 1).performClick()
        // Movie details are started for a result, while series use a plain start.
        val details = shadowOf(grid).nextStartedActivityForResult.intent
        assertEquals(VodActivity::class.java.name, details.component!!.className)
        // Row 1 of Comedy is Odd Neighbours, the poster favourited below and later shown alone in
        // the favourites.
        assertEquals(204L, details.getLongExtra("stream_id", -1))
        assertEquals(StubPlaylist.ID, details.getIntExtra("playlist_id", -1))

        // Long press, favourite: the header count goes up and the mark is stored
        grid.row(grid.views.streamsList, 1).performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.add_favorites))
        // The header count updates in memory at once, while the database write is polled for next.
        assertEquals(1, categories[0].streamsCount)
        val movies = AppDB.getInstance(app).getVodStreamDao()
        StubPlaylist.waitFor("the stored favourite") { runBlocking { movies.countFavorites(StubPlaylist.ID) } == 1 }
        // Row 0 is the favourites header.
        grid.row(grid.views.categoriesList, 0).performClick()
        StubPlaylist.waitFor("the favourites") { grid.posters() == listOf("Odd Neighbours") }

        // Search by name: found, kept as a suggestion; a name nobody has shows the empty view
        grid.search("chase")
        StubPlaylist.waitFor("the search result") { grid.posters() == listOf("The Long Chase") }
        grid.search("Nothing like it")
        StubPlaylist.waitFor("the empty view") { grid.views.emptyView.visibility == View.VISIBLE }
        // Only the last two are compared, since earlier suggestions may exist.
        assertEquals(listOf("chase", "Nothing like it"), grid.suggestions.takeLast(2))
        grid.finish()

        // The series grid: its categories, past queries offered, a poster opens the series screen
        val series = open("series")
        StubPlaylist.waitFor("the series") { series.posters() == listOf("Harbour Lights", "Quiet Valley") }
        assertEquals(listOf("Drama", "Documentary"), series.categoryAdapter.categories.drop(2).map { it.name })
        // Queries typed in the movie grid are offered in the series grid too.
        assertTrue(series.suggestions.containsAll(listOf("chase", "Nothing like it")))
        series.row(series.views.streamsList, 0).performClick()
        val seriesIntent = shadowOf(series).nextStartedActivity
        assertEquals(SeriesActivity::class.java.name, seriesIntent.component!!.className)
        assertEquals(301L, seriesIntent.getLongExtra("stream_id", -1))
    }

    @Test
    fun lockedPosterAsksThePinAndAHiddenOneIsNotListed() {
        TestHost.startProviders()
        StubPlaylist.load()
        val grid = open("vod")
        // Both movies of the first category: row 0 is The Long Chase (201), row 1 is Rooftop Run
        // (202).
        StubPlaylist.waitFor("the movies") { grid.posters().size == 2 }
        grid.row(grid.views.streamsList, 0).performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.lock))
        val movies = AppDB.getInstance(app).getVodStreamDao()
        StubPlaylist.waitFor("the stored lock") {
            runBlocking { withContext(Dispatchers.IO) { movies.getVodStream(201, StubPlaylist.ID)!!.isLocked } }
        }

        // A locked poster asks the PIN (default 0000) first: a wrong one opens nothing
        grid.row(grid.views.streamsList, 0).performClick()
        // Clicking a locked poster starts nothing and shows the PIN dialog instead.
        assertNull(shadowOf(grid).nextStartedActivityForResult)
        val dialog = ShadowDialog.getLatestDialog()
        val pin = dialog.findViewById<android.widget.EditText>(R.id.lock_pin)
        pin.setText("1234")
        dialog.findViewById<View>(R.id.ok).performClick()
        // A wrong PIN keeps the dialog's action from starting details.
        assertNull(shadowOf(grid).nextStartedActivityForResult)
        pin.setText("0000")
        dialog.findViewById<View>(R.id.ok).performClick()
        assertEquals(201L, shadowOf(grid).nextStartedActivityForResult.intent.getLongExtra("stream_id", -1))

        // Hide: the poster goes, and the category shown again leaves it out
        grid.row(grid.views.streamsList, 1).performLongClick()
        val menu2 = ShadowPopupMenu.getLatestPopupMenu()
        // Rooftop Run is not locked, so hiding it needs no PIN and it leaves the adapter at once.
        shadowOf(menu2).onMenuItemClickListener.onMenuItemClick(menu2.menu.findItem(R.id.hide))
        assertEquals(listOf("The Long Chase"), grid.posters())
        StubPlaylist.waitFor("the stored hide") {
            runBlocking { withContext(Dispatchers.IO) { movies.getVodStream(202, StubPlaylist.ID)!!.isHidden } }
        }
        // Moving to Comedy and back reloads category 2 from storage, showing the hide persisted.
        grid.row(grid.views.categoriesList, 3).performClick()
        StubPlaylist.waitFor("another category") { grid.posters() == listOf("Laugh Lines", "Odd Neighbours") }
        grid.row(grid.views.categoriesList, 2).performClick()
        StubPlaylist.waitFor("the category again") { grid.posters() == listOf("The Long Chase") }
    }

    @Test
    fun hiddenPostersUnhideInTheFavouritesAndAdultMoviesStayOut() {
        TestHost.startProviders()
        StubPlaylist.load()
        val movies = AppDB.getInstance(app).getVodStreamDao()
        val grid = open("vod")
        StubPlaylist.waitFor("the movies") { grid.posters().size == 2 }

        fun menu(position: Int, item: Int): android.view.MenuItem {
            grid.row(grid.views.streamsList, position).performLongClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            // Returns the clicked item so a caller can also read its title.
            return menu.menu.findItem(item).also { shadowOf(menu).onMenuItemClickListener.onMenuItemClick(it) }
        }
        fun pin() {
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<android.widget.EditText>(R.id.lock_pin).setText("0000")
            dialog.findViewById<View>(R.id.ok).performClick()
        }
        fun hidden(id: Long) = runBlocking { withContext(Dispatchers.IO) { movies.getVodStream(id, StubPlaylist.ID)!!.isHidden } }

        // Both favourites, then hidden: the second plainly, the first locked (after the PIN)
        menu(0, R.id.add_favorites)
        menu(1, R.id.add_favorites)
        menu(1, R.id.hide)
        // After the hide at row 1, The Long Chase is the only poster left, at row 0.
        menu(0, R.id.lock)
        StubPlaylist.waitFor("the stored lock") {
            runBlocking { withContext(Dispatchers.IO) { movies.getVodStream(201, StubPlaylist.ID)!!.isLocked } }
        }
        menu(0, R.id.hide)
        // Hiding a locked poster waits for the PIN.
        pin()
        assertEquals(emptyList<String>(), grid.posters())
        StubPlaylist.waitFor("the stored hides") { hidden(201) && hidden(202) }

        // The favourites list the hidden ones; unhide keeps each listed and stores it
        grid.row(grid.views.categoriesList, 0).performClick()
        // Sorted, since these tests don't fix the favourites' order.
        StubPlaylist.waitFor("the favourites") { grid.posters().sorted() == listOf("Rooftop Run", "The Long Chase") }
        val rooftop = grid.posters().indexOf("Rooftop Run")
        // For a hidden poster the hide item reads unhide, and this click unhides Rooftop Run
        // without a PIN because it isn't locked.
        assertEquals(app.getString(R.string.unhide), menu(rooftop, R.id.hide).title.toString())
        val chase = grid.posters().indexOf("The Long Chase")
        menu(chase, R.id.hide)
        pin()
        // Unhiding keeps both posters listed in the favourites.
        assertEquals(listOf("Rooftop Run", "The Long Chase"), grid.posters().sorted())
        StubPlaylist.waitFor("the stored unhides") { !hidden(201) && !hidden(202) }

        // An adult movie in the first category stays out by default (hide adult movies on, hide watched off)
        runBlocking { movies.insertVodStream(VodStream(205, "Night Owl", "movie", "10", "", StubPlaylist.ID, true, "mp4", "")) }
        grid.row(grid.views.categoriesList, 3).performClick()
        StubPlaylist.waitFor("another category") { grid.posters() == listOf("Laugh Lines", "Odd Neighbours") }
        grid.row(grid.views.categoriesList, 2).performClick()
        StubPlaylist.waitFor("the category again") { grid.posters() == listOf("The Long Chase", "Rooftop Run") }
    }
}
