/*
 * Refreshes the user's playlists in the background from a remote stream API and stores the results
 * in the local database. doWork signs the account in, then calls authenticatePlaylist for each
 * playlist. Each signed-in playlist then goes through a fixed chain, each step calling the next:
 * live streams, series, VOD streams, live categories, series categories and VOD categories. The
 * last step saves the playlist. A step that gets a failed or empty reply returns early, which ends
 * the chain for that playlist, so it is not saved. streamFlags is loaded per playlist and carries
 * saved user flags onto the freshly downloaded streams.
 */
package com.obletix.services

import android.content.Context
import android.os.Build
import android.webkit.URLUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.api.ApiClient
import app.data.UserPrefsStore
import com.bumptech.glide.d_2
import com.bumptech.glide.AppNotifications
import com.google.android.gms.internal.measurement.QueryParameters
import com.google.android.gms.internal.measurement.j4
import com.obletix.R
import com.obletix.data.db.AppDB
import com.obletix.data.models.Account
import com.obletix.data.models.Playlist
import com.obletix.data.models.UserPrefs
import com.obletix.data.models.stream.Category
import com.obletix.data.models.stream.Stream
import com.obletix.data.models.stream.StreamsCountForCategory
import kotlinx.coroutines.delay
import java.net.URL
import retrofit2.Response

// The reply body and its success under the names this worker reads them by
private val <T> Response<T>.body: T? get() = body()
/**
 * meta returns the reply itself, so response.meta.isSuccess is the same HTTP status check as
 * isSuccessful.
 */
private val Response<*>.meta: Response<*> get() = this
private val Response<*>.isSuccess: Boolean get() = isSuccessful

class UpdatePlaylistsWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * Built on first use and shared by every step of the chain for all playlists.
     */
    val database by lazy { AppDB.getDatabase(applicationContext) }
    /**
     * Saved flags keyed by flag kind, then by content type ("live", "series" or "vod").
     * updateLiveStreams replaces them for each playlist, and checkFlags reads them.
     */
    var streamFlags: Map<String, Map<String, List<Stream>>>? = null

    /**
     * Assigned in doWork before any playlist runs; updateVodCategories reads it, so the chain must
     * not start before sign-in.
     */
    lateinit var account: Account

    override suspend fun doWork(): Result {

        // Background updates are skipped while the app is in the foreground
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return Result.failure()

        // The preferences supply the pin, the per-playlist update interval in days, and the
        // settings passed to every ApiClient factory.
        val userPrefs = UserPrefsStore(applicationContext).getPreferences()

        val startupMessage = applicationContext.getString(R.string.starting_update)

        // The worker runs as a foreground task; every later call reuses this worker id, so the
        // same notification only changes its text.
        setForeground(AppNotifications.updateForegroundInfo(
            applicationContext,
            id,
            startupMessage
        ))

        try {

            val response = ApiClient.authenticator(userPrefs).authenticate(
                j4.g(applicationContext),
                userPrefs.pin,
                d_2.p(),
                Build.MODEL,
                Build.MANUFACTURER,
                "android",
                Build.VERSION.SDK_INT.toString(),
                Build.VERSION_CODES.N
            )

            // A reply with no body ends the whole run as a failure before any playlist is touched.
            account = Account.getInstance(response.body ?: return Result.failure())

            // An expired account skips the playlist list refresh, but its already known playlists
            // are still checked below.
            if (account.status != Account.Status.EXPIRED) {
                account.updatePlaylists(database)
            }

            // Playlists run one after another, each finishing its whole chain first. An exception
            // in any of them jumps to the catch and skips the rest.
            account.playlists.forEach { playlist ->
                authenticatePlaylist(playlist, userPrefs)
            }

            // Success is returned even when single playlists stopped early or were skipped.
            return Result.success()

        } catch (_: Exception) {
            return Result.failure()
        }
    }

    suspend fun authenticatePlaylist(playlist: Playlist, userPrefs: UserPrefs) {

        // A blank or malformed link is skipped without error.
        if(playlist.link.isBlank() || !URLUtil.isValidUrl(playlist.link)) return

        // Playlists not yet due under the configured number of days are left alone.
        if(!playlist.shouldBackgroundUpdate(userPrefs.backgroundPlaylistsUpdateDays)){
            return
        }

        setForeground(AppNotifications.updateForegroundInfo(
            applicationContext,
            id,
            applicationContext.getString(
                R.string.checking_playlist,
                playlist.getDisplayName(context = applicationContext)
            )
        ))

        val url = URL(playlist.link)
        val baseUrl = url.protocol + "://" + url.authority
        val parameters = QueryParameters.parseQuery(url.query)
        // Credentials come from the link's own query; a missing key yields null and is still
        // passed on to the sign-in call.
        val username = parameters["username"] as String?
        val password = parameters["password"] as String?

        val authenticator = ApiClient.xtream(userPrefs, baseUrl)

        val response = authenticator.authenticate(username, password)

        // A reply with no body drops this playlist quietly; the next one still runs.
        val playlistSignInResponse = response.body ?: return

        // Without user info nothing happens. Inside the block, each return leaves
        // authenticatePlaylist, not only the lambda.
        playlistSignInResponse.userInfo?.let { userInfo ->

            if(userInfo.auth == null || userInfo.auth != 1) return

            if (playlistSignInResponse.isAccountExpired() || !playlistSignInResponse.isAccountActive()){
                return
            }

            // The stored sign-in reply is what every later ApiClient.streams call is built from,
            // so it must be set before the chain starts.
            playlist.userAuth = playlistSignInResponse
            // Sets a class-level default on Category and Stream, so it stays until the next
            // playlist sets its own.
            Category.setDefaultPlaylistId(playlist.id)
            Stream.setDefaultPlaylistId(playlist.id)

            // Starts the six-step chain; the playlist is only marked loaded if all six steps
            // succeed.
            updateLiveStreams(playlist, userPrefs)

        }
    }

    suspend fun updateLiveCategories(playlist: Playlist, userPrefs: UserPrefs) {

        val categoriesName = applicationContext.getString(R.string.live_categories).lowercase()
        val playlistName = playlist.getDisplayName(applicationContext)

        setForeground(AppNotifications.updateForegroundInfo(
            applicationContext,
            id,
            applicationContext.getString(R.string.updating_playlist, categoriesName, playlistName)
        ))

        val response = ApiClient.streams(userPrefs, playlist.userAuth).getLiveCategories("get_live_categories")

        val liveCategories = response.body

        if (!response.meta.isSuccess || liveCategories == null) return

        val dao = database.getLiveStreamDao()
        // The streams written earlier in the chain are already in the table, so these counts
        // reflect the fresh download.
        val streamsCountForCategories = dao.getStreamsCountForCategories(playlist.id)

        // Each category's count is looked up by its id among the per-category totals.
        liveCategories.forEach { category ->
            category.streamsCount = StreamsCountForCategory.getCount(streamsCountForCategories, category.categoryId)
        }

        dao.updateCategories(liveCategories)

        updateSeriesCategories(playlist, userPrefs)
    }

    suspend fun updateLiveStreams(playlist: Playlist, userPrefs: UserPrefs) {

        val categoryName = applicationContext.getString(R.string.live_streams)
        val playlistName = playlist.getDisplayName(applicationContext)

        setForeground(AppNotifications.updateForegroundInfo(
            applicationContext,
            id,
            applicationContext.getString(R.string.updating_playlist, categoryName, playlistName)
        ))

        // Read before any download, so flags stored earlier can be put back on the new copies in
        // checkFlags.
        streamFlags = database.getStreamFlags(playlist.id)

        val response = ApiClient.streams(userPrefs, playlist.userAuth, xStream = true).getLiveStreams("get_live_streams")

        val liveStreams = response.body

        if (!response.meta.isSuccess || liveStreams == null) return

        // Flags are applied before the write, so the stored rows keep favorite, locked, watched
        // and hidden marks.
        checkFlags("live", liveStreams)

        database.getLiveStreamDao().updateStreams(liveStreams)

        // The count changes only after the streams are stored; a failed reply leaves the old
        // count.
        playlist.liveCount = liveStreams.size

        updateSeriesStreams(playlist, userPrefs)

    }

    suspend fun updateSeriesCategories(playlist: Playlist, userPrefs: UserPrefs) {

        val categoriesName = applicationContext.getString(R.string.series_categories).lowercase()
        val playlistName = playlist.getDisplayName(applicationContext)

        setForeground(AppNotifications.updateForegroundInfo(
            applicationContext,
            id,
            applicationContext.getString(R.string.updating_playlist, categoriesName, playlistName)
        ))

        val response = ApiClient.streams(userPrefs, playlist.userAuth).getSeriesCategories("get_series_categories")

        val seriesCategories = response.body

        if (!response.meta.isSuccess || seriesCategories == null) return

        val dao = database.getSeriesStreamDao()
        // Counts come from the series table that updateSeriesStreams already refreshed.
        val streamsCountForCategories = dao.getStreamsCountForCategories(playlist.id)

        seriesCategories.forEach { category ->
            category.streamsCount = StreamsCountForCategory.getCount(streamsCountForCategories, category.categoryId)
        }

        dao.updateCategories(seriesCategories)

        updateVodCategories(playlist, userPrefs)
    }

    suspend fun updateSeriesStreams(playlist: Playlist, userPrefs: UserPrefs) {

        val categoriesName = applicationContext.getString(R.string.series).lowercase()
        val playlistName = playlist.getDisplayName(applicationContext)

        setForeground(AppNotifications.updateForegroundInfo(
            applicationContext,
            id,
            applicationContext.getString(R.string.updating_playlist, categoriesName, playlistName)
        ))

        val response = ApiClient.streams(userPrefs, playlist.userAuth).getSeries("get_series")

        val series = response.body

        if (!response.meta.isSuccess || series == null) return

        checkFlags("series", series)

        database.getSeriesStreamDao().updateStreams(series)

        playlist.seriesCount = series.size

        // Hands over to VOD streams; category steps run only after all three stream kinds are
        // stored.
        updateVodStreams(playlist, userPrefs)
    }

    suspend fun updateVodStreams(playlist: Playlist, userPrefs: UserPrefs) {

        val categoriesName = applicationContext.getString(R.string.movies)
        val playlistName = playlist.getDisplayName(applicationContext)

        setForeground(AppNotifications.updateForegroundInfo(
            applicationContext,
            id,
            applicationContext.getString(R.string.updating_playlist, categoriesName, playlistName)
        ))

        val response = ApiClient.streams(userPrefs, playlist.userAuth).getVodStreams("get_vod_streams")

        val vodStreams = response.body

        if (!response.meta.isSuccess || vodStreams == null) return

        checkFlags("vod", vodStreams)

        database.getVodStreamDao().updateStreams(vodStreams)

        playlist.vodCount = vodStreams.size

        updateLiveCategories(playlist, userPrefs)
    }

    suspend fun updateVodCategories(playlist: Playlist, userPrefs: UserPrefs) {

        val categoriesName = applicationContext.getString(R.string.vod_categories).lowercase()
        val playlistName = playlist.getDisplayName(applicationContext)

        setForeground(AppNotifications.updateForegroundInfo(
            applicationContext,
            id,
            applicationContext.getString(R.string.updating_playlist, categoriesName, playlistName)
        ))

        val response = ApiClient.streams(userPrefs, playlist.userAuth).getVodCategories("get_vod_categories")

        val vodCategories = response.body

        if (!response.meta.isSuccess || vodCategories == null) return

        val dao = database.getVodStreamDao()
        // Uses the VOD table written by updateVodStreams, so category totals match the new list.
        val streamsCountForCategories = dao.getStreamsCountForCategories(playlist.id)

        vodCategories.forEach { category ->
            category.streamsCount = StreamsCountForCategory.getCount(streamsCountForCategories, category.categoryId)
        }

        dao.updateCategories(vodCategories)

        // Reached only when all six steps succeeded, so a partial update never marks the playlist
        // loaded.
        playlist.dataLoaded = true
        playlist.lastUpdate = System.currentTimeMillis()
        // Saves the playlist with its new counts, sign-in reply and time, then republishes the
        // account.
        account.updatePlaylist(database, playlist)
        Account.updateInstance(account)

        setForeground(AppNotifications.updateForegroundInfo(
            applicationContext,
            id,
            applicationContext.getString(R.string.finalizing_playlist_update, playlist.getDisplayName(applicationContext))
        ))

        // Holds the worker two seconds with the closing message shown before the next playlist or
        // the end.
        delay(timeMillis = 2000)
    }

    /**
     * type picks the inner map key. With no flags loaded, or none for that type, streams are left
     * as they are.
     */
    fun checkFlags(type: String, streams: List<Stream>) {

        val favs = streamFlags?.get("favs")?.get(type)
        val locked = streamFlags?.get("locked")?.get(type)
        val watched = streamFlags?.get("watched")?.get(type)
        val hidden = streamFlags?.get("hidden")?.get(type)

        streams.forEach {

            // Matching goes through List.contains, so it depends on how Stream defines equality.
            // Flags are only ever set to true, never cleared here.
            if (favs?.contains(it) == true) {
                it.favorite = true
            }
            if (locked?.contains(it) == true) {
                it.locked = true
            }
            if (watched?.contains(it) == true) {
                it.setStreamAsWatched(true)
            }
            if (hidden?.contains(it) == true) {
                it.hidden = true
            }
        }
    }
}
