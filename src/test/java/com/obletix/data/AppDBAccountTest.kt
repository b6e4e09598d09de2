/*
 * Checks two paths through the app's Room database under Robolectric. In the first, an Account
 * parsed from JSON writes its playlists with updatePlaylists and deletes one with removePlaylist.
 * In the second, live streams and their categories are loaded twice, as a reload would, and
 * favourite flags are read back before each insert. Both tests use the process-wide AppDB from
 * getInstance, so rows one test writes can still be there for a later test in the same process.
 */
package com.obletix.data

import com.google.gson.GsonBuilder
import com.obletix.data.db.AppDB
import com.obletix.data.models.Account
import com.obletix.data.models.Playlist
import com.obletix.data.models.stream.Category
import com.obletix.data.models.stream.Stream
import com.obletix.data.models.stream.StreamsCountForCategory
import com.obletix.data.models.stream.live.LiveCategory
import com.obletix.data.models.stream.live.LiveStream
import com.obletix.data.remote.adapters.GsonPostProcessingEnabler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDBAccountTest {
    /**
     * Two playlists: id 1 has a nested playlist_provider and isDefault false; id 2 has no provider
     * and is the default.
     */
    private val accountJson = """{"identifier": "dev-1", "status": "ACTIVE", "expiry": null, "is_new_device": false,
        "playlists": [
          {"id": 1, "name": "Home", "link": "http://127.0.0.1:8080/get.php?username=u&password=p", "isDefault": false,
           "playlist_provider": {"id": 7, "name": "Provider A", "icon": null}},
          {"id": 2, "name": "Sport", "link": "http://127.0.0.1:8080/get.php?username=s&password=q", "isDefault": true}
        ], "au": null}"""

    @Test
    fun accountPlaylistsAreStoredReadAndRemoved() = runBlocking {
        val db = AppDB.getInstance(RuntimeEnvironment.getApplication())
        val account = Account.getInstance(accountJson)
        account.updatePlaylists(db)

        // Sorted by id because the checks below index into the list and get() promises no order.
        val stored = db.playlistSource().get().sortedBy { it.id }
        assertEquals(listOf(1, 2), stored.map { it.id })
        // A playlist written straight from the account JSON has status LOADING, since no login
        // result has been stored for it yet.
        assertEquals(Playlist.AccountStatus.LOADING, stored[0].loadInfoStatus)
        assertEquals("Provider A", stored[0].provider?.name)
        assertNull(stored[1].provider)
        assertTrue(stored[1].isDefault)
        // defaultPlaylist follows the isDefault flag from the JSON, which only id 2 sets to true.
        assertEquals(2, account.defaultPlaylist?.id)

        // Removing id 1 must leave id 2 as it was. findPlaylist returns null for the removed id.
        account.removePlaylist(db, stored[0])
        assertEquals(listOf(2), db.playlistSource().get().map { it.id })
        assertNull(db.playlistSource().findPlaylist(1))
        assertEquals("Sport", db.playlistSource().findPlaylist(2)?.name)

        // A playlist the database refuses (no name) fails the update and keeps the stored ones
        val refused = Account.getInstance(accountJson.replace("\"name\": \"Sport\", ", ""))
        // The replace strips the name of playlist 2, so the database rejects its row. Playlist 1
        // is valid in that JSON, yet it does not come back, so the update writes all of its
        // playlists or none.
        assertTrue(runCatching { refused.updatePlaylists(db) }.isFailure)
        assertEquals(listOf(2), db.playlistSource().get().map { it.id })
    }

    @Test
    fun liveStreamsKeepTheirFlagsOverAReload() = runBlocking {
        val db = AppDB.getInstance(RuntimeEnvironment.getApplication())
        val gson = GsonBuilder().registerTypeAdapterFactory(GsonPostProcessingEnabler()).create()
        // Both defaults are set to 2 before any fromJson call, because the stream and category
        // JSON carry no playlist id and every query below asks for playlist 2.
        Stream.setDefaultPlaylistId(2)
        Category.setDefaultPlaylistId(2)
        val streams = """[{"stream_id": 10, "num": 1, "name": "One", "category_id": "5", "direct_source": ""},
            {"stream_id": 11, "num": 2, "name": "Two", "category_id": "5", "direct_source": ""},
            {"stream_id": 12, "num": 3, "name": "Three", "category_id": "6", "direct_source": ""}]"""
        val categories = """[{"category_id": "5", "category_name": "News", "parent_id": 0},
            {"category_id": "6", "category_name": "Kids", "parent_id": 0}]"""
        val dao = db.getLiveStreamDao()
        // On the first load stream 11 is marked favourite before the insert. The second load
        // starts from fresh JSON without that flag, so the flag survives only if it is copied over
        // from getFlaggedStreams.
        repeat(2) { load ->
            val flags = withContext(Dispatchers.IO) { db.getFlaggedStreams(2) }
            val fresh = gson.fromJson(streams, Array<LiveStream>::class.java).toList()
            val favs = (flags["favs"] as Map<String, List<Stream>>)["live"]!!
            // contains compares a stored stream with a freshly parsed object, so this relies on
            // Stream's equality and not on identity.
            fresh.forEach { if (favs.contains(it)) it.favorite = true }
            if (load == 0) fresh[1].favorite = true
            dao.insertLiveStream(fresh)
            val counts = dao.getStreamsCountForCategories(2)
            val cats = gson.fromJson(categories, Array<LiveCategory>::class.java).toList()
            // Streams 10 and 11 are in category 5 and stream 12 is in 6, so getCount gives News 2
            // and Kids 1.
            cats.forEach { it.streamsCount = StreamsCountForCategory.getCount(counts, it.categoryId) }
            dao.insertCategories(cats)
        }
        assertEquals(listOf(2, 1), dao.getCategories(2).map { it.streamsCount })
        // The filter queries run blocking, off the main thread as the screens call them
        withContext(Dispatchers.IO) {
            assertEquals(listOf("Two"), dao.queryByMap(2, mapOf(Stream.BooleanColumns.IS_FAVORITE to true)).map { it.name })
            assertEquals(listOf("Three"), dao.queryStreams(2, null, "6").map { it.name })
        }
        // Unlike the filter queries, this count is called from the test coroutine itself; only
        // stream 11 is a favourite.
        assertEquals(1, dao.getFavoritesCount(2))
    }
}
