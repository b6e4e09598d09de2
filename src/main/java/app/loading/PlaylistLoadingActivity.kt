/*
 * Downloads a playlist's streams and categories from the stream server into the local database
 * behind a loading screen, then opens the main menu, or the playlist list when the account has no
 * usable default. onNetworkAvailable launches syncAccount, and continueStartup and onStartupHook
 * both lead to loadPlaylistData. That method either skips straight to the main menu for an
 * up-to-date playlist or starts a fixed chain of six suspend steps: live streams, series, movies,
 * then live, series and movie categories, where each step calls the next only on success. All
 * steps share one retry counter and the static PlaylistLoadTimer, whose listener is this activity
 * from onCreate until the load finishes or the activity is destroyed.
 */
package app.loading

import android.accounts.NetworkErrorException
import android.content.Intent
import android.net.Network
import android.os.Bundle
import android.os.SystemClock
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.binding.ProgressSwitcherBinding
import app.playlist.DialogUtils
import app.playlist.PlaylistAuthLoader
import app.progress.PlaylistLoadTimer
import app.progress.ProgressListener
import com.obletix.R
import com.obletix.activities.MainMenuActivity
import com.obletix.activities.PlaylistsActivity
import com.obletix.data.models.Account
import com.obletix.data.models.stream.Category
import com.obletix.data.models.stream.Stream
import com.obletix.data.models.stream.StreamsCountForCategory
import com.obletix.data.models.stream.live.LiveCategory
import com.obletix.data.models.stream.series.SeriesCategory
import com.obletix.data.models.stream.vod.VodCategory
import helpers.DeviceIdentifier
import timber.log.Timber
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The loading screen as AccountSyncCoroutine names it. */
typealias BaseLoadingActivity = PlaylistLoadingActivity

/**
 * Shows progress through the ProgressSwitcherBinding layout, and as a ProgressListener it is
 * registered with PlaylistLoadTimer while a load runs.
 */
abstract class PlaylistLoadingActivity : BasePlaylistActivity<ProgressSwitcherBinding>(ProgressSwitcherBinding::inflate), ProgressListener {
    private val databaseLazy = lazy { db }
    /**
     * Added to Dispatchers.Default in both launches, so every load step runs in this context.
     */
    private val loadContext: CoroutineContext = ActivityContext(this)

    /**
     * Holds the most recently launched load; each new launch in onNetworkAvailable or
     * onStartupHook overwrites it.
     */
    var loadJob: Job? = null
    /**
     * Flagged streams of the current playlist, read once per loadLiveStreams run and consumed by
     * applyUserFlags in the live, series and movie steps.
     */
    private var userLists: Map<String, Any>? = null

    /**
     * One counter for the whole chain, private to this class and only ever increased, so failures
     * in different steps add up toward the single limit.
     */
    private var retryCount: Int = 0

    lateinit var account: Account

    /** This device's identifier for the account server. */
    val deviceId: String get() = DeviceIdentifier.get(this)

    /**
     * Timer ticks are ignored here; the final modifier stops subclasses from reacting to them.
     */
    final override fun onProgressChanged(value: Double) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The timer reports to this activity; onDestroy and a finished load both clear this again.
        PlaylistLoadTimer.listener = this

        binding.textSwitcher.setFactory(TextViewFactory(this))
        binding.textSwitcher.setText(getString(R.string.start_loading_info))
    }

    /**
     * The start goes on with the first network: the account comes from the account server
     * (syncAccount), then the chosen or the default playlist loads.
     */
    override fun onNetworkAvailable(network: Network) {
        // Runs off the main thread, so each step switches to Dispatchers.Main before it touches
        // views.
        loadJob = lifecycleScope.launch(Dispatchers.Default + loadContext) {
            syncAccount()
        }
    }

    /** After the account sync: the default playlist. */
    suspend fun continueStartup() {
        loadDefaultPlaylist()
    }

    /** The playlist chosen by id, found in the database by syncAccount, loads its data. */
    override fun onStartupHook() {
        loadJob = lifecycleScope.launch(Dispatchers.Default + loadContext) {
            loadPlaylistData()
        }
    }

    // A lost network fails the running step, which retries.
    override fun onDisconnected() = onNetworkLost()

    final override fun onDestroy() {
        super.onDestroy()
        // Clears the static reference so the timer does not keep a destroyed activity alive.
        PlaylistLoadTimer.listener = null
    }

    suspend fun loadDefaultPlaylist() {
        val defaultChoice = account.defaultPlaylist
        // A missing default or an inactive one sends the user to the playlist list instead of
        // loading anything.
        if (defaultChoice == null || !defaultChoice.isActive) {
            withContext(Dispatchers.Main) { openPlaylists(true) }
            return
        }

        // Sets the shared playlist and its auth before loadPlaylistData reads playlist.userAuth.
        playlist = defaultChoice
        PlaylistAuthLoader.loadAuth(this, playlist)
        loadPlaylistData()
    }

    private suspend fun loadPlaylistData() {
        ApiClient.setup(prefs, playlist.userAuth, true)

        // Skips the download when the data is already stored and shouldUpdate reports no update is
        // due within prefs.forcePlaylistUpdateDays; loadVodCategories sets isDataLoaded and
        // lastUpdate, so a later start normally takes this branch.
        if (playlist.isDataLoaded && !playlist.shouldUpdate(prefs.forcePlaylistUpdateDays)) {
            // Playlist is already loaded and updates are not forced
            binding.progressBar.setProgress(100)
            openMainMenu(playlist.id)
            return
        }

        // Both default ids are set once, before the first insert of the chain.
        Stream.setDefaultPlaylistId(playlist.id)
        Category.setDefaultPlaylistId(playlist.id)

        loadLiveStreams()
    }

    internal suspend fun loadLiveStreams() {
        // The guard keeps a retry of this step from restarting the timer and moving startTime
        // forward.
        if (!PlaylistLoadTimer.isRunning) {
            PlaylistLoadTimer.isRunning = true
            PlaylistLoadTimer.handler.sendEmptyMessage(1)
            PlaylistLoadTimer.startTime = SystemClock.elapsedRealtime()
        }

        withContext(Dispatchers.Main) {
            binding.textSwitcher.setText(getString(R.string.live_streams))
        }

        // Refreshed on every run, retries included, and read later by applyUserFlags in the series
        // and movie steps.
        userLists = db.getFlaggedStreams(playlist.id)

        try {
            val apiResponse = ApiClient.create(prefs, playlist.userAuth).getLiveStreams("get_live_streams")
            // A null body, even on a successful response, goes to the error branch and is retried
            // like a failed status.
            val result = apiResponse.body() as List<Stream>?

            if (apiResponse.isSuccessful && result != null) {
                // userLists must already be filled by getFlaggedStreams before this runs, because
                // applyUserFlags reads it to carry favourite, locked, watched and hidden marks
                // over to the fresh stream rows.
                applyUserFlags("live", result)
                db.getLiveStreamDao().insertLiveStream(result)
                // The counts stay on the playlist object and are saved only when loadVodCategories
                // calls updatePlaylist.
                playlist.liveCount = result.size
                loadSeries()
            } else
                handleLoadError(apiResponse.code()) {
                    // Retrying restarts this step only; the steps already done are not repeated.
                    loadLiveStreams()
                }
        } catch (e: Exception) {
            // Exceptions, such as a network failure, take the same retry path as a bad status, but
            // without a status code.
            runWithRetry {
                loadLiveStreams()
            }
        }
    }

    internal suspend fun loadLiveCategories() {
        withContext(Dispatchers.Main) {
            binding.textSwitcher.setText(getString(R.string.live_channels_genres))
        }

        try {
            val apiResponse = ApiClient.create(prefs, playlist.userAuth).getLiveCategories("get_live_categories")
            val result = apiResponse.body() as List<LiveCategory>?

            if (apiResponse.isSuccessful && result != null) {
                // Counts come from the live stream rows inserted earlier in the chain, which is
                // why category steps run after all stream steps; a category with no rows gets
                // whatever StreamsCountForCategory.getCount returns.
                val counts = db.getLiveStreamDao().getStreamsCountForCategories(playlist.id)
                for (category in result) {
                    category.streamsCount = StreamsCountForCategory.getCount(counts, category.categoryId)
                }
                db.getLiveStreamDao().insertCategories(result)
                loadSeriesCategories()
            } else
                handleLoadError(apiResponse.code()) {
                    loadLiveCategories()
                }
        } catch (e: Exception) {
            runWithRetry {
                loadLiveCategories()
            }
        }
    }

    internal suspend fun loadVodStreams() {
        withContext(Dispatchers.Main) {
            binding.textSwitcher.setText(getString(R.string.movies))
        }

        try {
            val apiResponse = ApiClient.create(prefs, playlist.userAuth).getVodStreams("get_vod_streams")
            val result = apiResponse.body() as List<Stream>?

            if (apiResponse.isSuccessful && result != null) {
                // Uses the movie entries of userLists, filled when loadLiveStreams began.
                applyUserFlags("vod", result)
                db.getVodStreamDao().insertVodStream(result)
                playlist.vodCount = result.size
                loadLiveCategories()
            } else
                handleLoadError(apiResponse.code()) {
                    loadVodStreams()
                }
        } catch (e: Exception) {
            runWithRetry {
                loadVodStreams()
            }
        }
    }

    internal suspend fun loadVodCategories() {
        withContext(Dispatchers.Main) {
            binding.textSwitcher.setText(getString(R.string.movie_genres))
        }

        try {
            val apiResponse = ApiClient.create(prefs, playlist.userAuth).getVodCategories("get_vod_categories")
            val result = apiResponse.body() as List<VodCategory>?

            if (apiResponse.isSuccessful && result != null) {
                val counts = db.getVodStreamDao().getStreamsCountForCategories(playlist.id)
                for (category in result) {
                    category.streamsCount = StreamsCountForCategory.getCount(counts, category.categoryId)
                }
                db.getVodStreamDao().insertCategories(result)

                // Marks the playlist complete only after the last step, so an interrupted load is
                // downloaded again next time.
                playlist.isDataLoaded = true
                playlist.lastUpdate = System.currentTimeMillis()

                Account.getInstance().updatePlaylist(db, playlist)

                // Stops the timer: no more message 1 ticks, elapsed time cleared, and no listener,
                // so a new load starts it fresh.
                PlaylistLoadTimer.isRunning = false
                PlaylistLoadTimer.handler.removeMessages(1)
                PlaylistLoadTimer.reset()
                PlaylistLoadTimer.elapsedTime = -1L
                PlaylistLoadTimer.listener = null

                // The chain ends here; nothing after the movie categories.
                openMainMenu(playlist.id)
            } else
                handleLoadError(apiResponse.code()) {
                    loadVodCategories()
                }
        } catch (e: Exception) {
            runWithRetry {
                loadVodCategories()
            }
        }
    }

    internal suspend fun loadSeries() {
        withContext(Dispatchers.Main) {
            binding.textSwitcher.setText(getString(R.string.series))
        }

        try {
            val apiResponse = ApiClient.create(prefs, playlist.userAuth).getSeries("get_series")
            val result = apiResponse.body() as List<Stream>?

            if (apiResponse.isSuccessful && result != null) {
                applyUserFlags("series", result)
                db.getSeriesStreamDao().insertSeriesStream(result)
                playlist.seriesCount = result.size
                loadVodStreams()
            } else
                handleLoadError(apiResponse.code()) {
                    loadSeries()
                }
        } catch (e: Exception) {
            runWithRetry {
                loadSeries()
            }
        }
    }

    internal suspend fun loadSeriesCategories() {
        withContext(Dispatchers.Main) {
            binding.textSwitcher.setText(getString(R.string.series_genres))
        }

        try {
            val apiResponse = ApiClient.create(prefs, playlist.userAuth).getSeriesCategories("get_series_categories")
            val result = apiResponse.body() as List<SeriesCategory>?

            if (apiResponse.isSuccessful && result != null) {
                val counts = db.getSeriesStreamDao().getStreamsCountForCategories(playlist.id)
                for (category in result) {
                    category.streamsCount = StreamsCountForCategory.getCount(counts, category.categoryId)
                }
                db.getSeriesStreamDao().insertCategories(result)
                loadVodCategories()
            } else
                handleLoadError(apiResponse.code()) {
                    loadSeriesCategories()
                }
        } catch (e: Exception) {
            runWithRetry {
                loadSeriesCategories()
            }
        }
    }

    private suspend fun handleLoadError(errorCode: Int, loadCall: suspend () -> Unit) {
        NetworkErrorException("Error loading data. Code = $errorCode")
        // The status code only goes into the message text; retrying works exactly as for an
        // exception.
        runWithRetry(loadCall)
    }

    // Runs the task again until the retry limit is reached, then reports the error on the main thread
    private suspend fun runWithRetry(task: suspend () -> Unit) {
        Timber.w("Playlist load failed (attempt %d)", retryCount + 1)

        // Post-increment compares the old value: counts 0 to 9 retry, so ten retries run in all,
        // and the eleventh failure (count 10) shows the error. Each retry runs at once with no
        // pause, inside the failed call, so retries nest.
        if (retryCount++ < MAXIMUM_RETRIES_ATTEMPT)
            task()
        else
            withContext(Dispatchers.Main) {
                // The progress updates that loadLiveStreams started stop here too.
                PlaylistLoadTimer.isRunning = false
                PlaylistLoadTimer.handler.removeMessages(1)
                openErrorActivity(
                    getString(R.string.error_normal, getString(R.string.bot_url)),
                    ERROR_CODE_UNUSED)
            }
    }

    private fun applyUserFlags(type: String, streams: List<Stream>) {
        // Each flag list in userLists is a map from stream type (live, vod or series) to streams;
        // a missing list or type leaves those flags unset.
        val favs = (userLists?.get("favs") as Map<String, List<Stream>>?)?.get(type)
        val locked = (userLists?.get("locked") as Map<String, List<Stream>>?)?.get(type)
        val watched = (userLists?.get("watched") as Map<String, List<Stream>>?)?.get(type)
        val hidden = (userLists?.get("hidden") as Map<String, List<Stream>>?)?.get(type)

        for (stream in streams) {
            // contains compares with Stream equality, so fresh server rows match saved ones by
            // that rule. Flags are only set, never cleared.
            if (favs != null && favs.contains(stream))
                stream.isFavorite = true
            if (locked != null && locked.contains(stream))
                stream.isLocked = true
            if (watched != null && watched.contains(stream))
                stream.setStreamAsWatched(true)
            if (hidden != null && hidden.contains(stream))
                stream.isHidden = true
        }
    }

    private fun openMainMenu(playlistId: Int?) {
        val intent = Intent(this, MainMenuActivity::class.java)
        // Copies the incoming started_with_boot flag; with no extras a null Boolean is put.
        intent.putExtra("started_with_boot",
            getIntent().extras?.getBoolean("started_with_boot", false))
        // A null id throws here; finish keeps back navigation from returning to the loading
        // screen.
        startWithPlaylistId(intent, playlistId!!) // Start activity with new playlist id
        finish()
    }

    fun openPlaylists(playlistsNotLoaded: Boolean) {
        // Fills the bar only when the caller says no playlist was loaded.
        if (playlistsNotLoaded) binding.progressBar.setProgress(100)

        // isNewDevice is compared with true, so a null value shows no toast.
        if (Account.getInstance().isNewDevice == true)
            Toast.makeText(this, R.string.trial_prompt, Toast.LENGTH_LONG).show()

        val intent = Intent(this, PlaylistsActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * The error screen once the retries are used up: the message on the loading screen and in the
     * app's dialog, whose button closes the app.
     */
    private fun openErrorActivity(message: String, code: Int) {
        Timber.e("Playlist load gave up (code %d)", code)
        binding.textSwitcher.setText(message)
        // The close_app button calls finishAffinity, closing every activity of this task; the last
        // argument is a lambda that finishes only this screen.
        DialogUtils.showTemplateDialog(this, getString(R.string.network_error), message,
            Pair(R.string.close_app, { finishAffinity() }), null, null, { finish() })
    }

    companion object {
        /**
         * Passed as the code to openErrorActivity, which only logs it.
         */
        const val ERROR_CODE_UNUSED: Int = 0
        /**
         * Shared by all six steps through retryCount; see runWithRetry for how the comparison
         * turns it into ten retries.
         */
        private const val MAXIMUM_RETRIES_ATTEMPT: Int = 10
    }
}
