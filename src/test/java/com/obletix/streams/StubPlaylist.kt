package com.obletix.streams

import android.os.Looper
import app.api.ApiClient
import app.playlist.PlaylistAuthLoader
import com.obletix.data.db.AppDB
import com.obletix.data.models.Account
import com.obletix.data.models.Playlist
import com.obletix.data.models.UserPrefs
import com.obletix.data.models.stream.Category
import com.obletix.data.models.stream.Stream
import com.obletix.data.models.stream.StreamsCountForCategory
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A playlist of the provider stand-in (stubs/XtreamProviderStub, started in-process) as the app
 * has it after loading: the account comes in by Account.getInstance(json), the provider login by
 * the app's PlaylistAuthLoader, the channels, movies and series with their categories by the app's ApiClient
 * into the DAOs, category counts as the loading screen computes them.
 */
object StubPlaylist {
    const val ID = 71
    private var port = 0
    private var stub: Any? = null

    /** Stops the stand-in (after a test); the next load starts it again. */
    fun stop() {
        stub?.let { it.javaClass.getMethod("stop").invoke(it) }
        stub = null
        port = 0
    }

    fun load(): Playlist = runBlocking {
        if (port == 0) {
            // The stand-in is a single-file program of the default package
            val provider = Class.forName("XtreamProviderStub").getConstructor().newInstance()
            port = provider.javaClass.getMethod("start", Int::class.javaPrimitiveType).invoke(provider, 0) as Int
            stub = provider
        }
        val app = RuntimeEnvironment.getApplication()
        val db = AppDB.getInstance(app)
        val account = Account.getInstance(
            """{"identifier": "dev-hb2", "status": "ACTIVE", "expiry": null, "is_new_device": false,
            "playlists": [{"id": $ID, "name": "Stub", "isDefault": true,
              "link": "http://127.0.0.1:$port/get.php?username=demo&password=demo123&type=m3u_plus"}], "au": null}"""
        )
        account.updatePlaylists(db)
        // Each load starts from a fresh playlist state (no saved categories from an earlier test)
        val playlist = db.playlistSource().findPlaylist(ID)!!.apply { reset() }
        PlaylistAuthLoader.loadAuth(app, playlist)
        // Categories have generated ids: the earlier rows go first, as on a playlist reset
        db.deletePlaylistData(ID)
        Stream.setDefaultPlaylistId(ID)
        Category.setDefaultPlaylistId(ID)
        val api = ApiClient.create(UserPrefs.get(app), playlist.userAuth)
        val live = db.getLiveStreamDao()
        live.insertLiveStream(api.getLiveStreams("get_live_streams").body()!!)
        val liveCounts = live.getStreamsCountForCategories(ID)
        live.insertCategories(api.getLiveCategories("get_live_categories").body()!!.onEach {
            it.streamsCount = StreamsCountForCategory.getCount(liveCounts, it.categoryId)
        })
        val vod = db.vodStreamDao()
        vod.insertVodStream(api.getVodStreams("get_vod_streams").body()!!)
        val vodCounts = vod.getStreamsCountForCategories(ID)
        vod.insertCategories(api.getVodCategories("get_vod_categories").body()!!.onEach {
            it.streamsCount = StreamsCountForCategory.getCount(vodCounts, it.categoryId)
        })
        val series = db.seriesStreamDao()
        series.insertSeriesStream(api.getSeries("get_series").body()!!)
        val seriesCounts = series.getStreamsCountForCategories(ID)
        series.insertCategories(api.getSeriesCategories("get_series_categories").body()!!.onEach {
            it.streamsCount = StreamsCountForCategory.getCount(seriesCounts, it.categoryId)
        })
        playlist.isDataLoaded = true
        account.updatePlaylist(db, playlist)
        playlist
    }

    /** Runs the main looper (the app's coroutines post there) until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}
