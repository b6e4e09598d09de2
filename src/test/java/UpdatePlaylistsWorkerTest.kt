/*
 * Builds UpdatePlaylistsWorker through WorkManager's configured factory with hand-made
 * WorkerParameters, then runs it against the account stub on its default port and the provider
 * stub on port 18486. Progress and foreground updates complete at once, and the text of each
 * foreground notification is recorded. One test runs doWork as it is and expects failure after a
 * single starting notification. The other gives the worker an account with one working and one
 * malformed playlist, authenticates each, and checks that the good one is loaded with its streams
 * and a kept favourite flag while the bad one stays unloaded.
 */
import android.app.Notification
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import app.data.UserPrefsStore
import com.obletix.TestHost
import com.obletix.data.db.AppDB
import com.obletix.data.models.Account
import com.obletix.data.models.stream.live.LiveStream
import com.obletix.services.UpdatePlaylistsWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

/** The background playlist update, as WorkManager's own factory builds and runs the worker. */
@RunWith(RobolectricTestRunner::class)
class UpdatePlaylistsWorkerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val accountServer = AccountServerStub()
    private val provider = XtreamProviderStub()
    /**
     * Text of each foreground notification the worker posts, in order.
     */
    private val foreground = mutableListOf<String?>()

    @Before
    fun startStubs() {
        accountServer.start(AccountServerStub.DEFAULT_PORT)
        provider.start(18486)
    }

    @After
    fun stopStubs() {
        accountServer.stop()
        provider.stop()
    }

    private fun worker(): UpdatePlaylistsWorker {
        TestHost.startProviders()
        // The configuration of this instance supplies the executor, the task executor and the
        // worker factory.
        val manager = WorkManagerImpl.getInstance(app)
        // Each call makes a future that is already completed, so setProgress and setForeground
        // return at once.
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        // A random work id, no input, no tags, run attempt 0 and generation 0.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            manager.configuration.executor, Dispatchers.Default, manager.workTaskExecutor, manager.configuration.workerFactory,
            ProgressUpdater { _, _, _ -> done() },
            ForegroundUpdater { _, _, info -> foreground += info.notification.extras.getString(Notification.EXTRA_TEXT); done() }
        )
        // createWorkerWithDefaultFallback builds the worker by its class name when the factory has
        // no match of its own, as WorkManager does.
        return manager.configuration.workerFactory.createWorkerWithDefaultFallback(
            app, UpdatePlaylistsWorker::class.java.name, params
        ) as UpdatePlaylistsWorker
    }

    @Test
    fun refusedAccountEndsTheRun() = runBlocking {
        // The account server refuses, so the run fails after posting only the starting
        // notification.
        assertEquals(ListenableWorker.Result.failure(), worker().doWork())
        assertEquals(listOf(app.getString(com.obletix.R.string.starting_update)), foreground)
    }

    @Test
    fun duePlaylistIsRefreshedFromItsProviderKeepingFlags() {
        val worker = worker()
        // The worker runs off the main thread, as WorkManager runs it.
        runBlocking(Dispatchers.Default) { refresh(worker) }
    }

    private suspend fun refresh(worker: UpdatePlaylistsWorker) {
        val db = AppDB.getInstance(app)
        // Behind the licence check: the account is the test's own.
        val account = Account.getInstance("""{"identifier": "dev-1", "status": "ACTIVE", "expiry": null,
            "playlists": [{"id": 1, "name": "Home", "isDefault": true,
              "link": "http://127.0.0.1:18486/get.php?username=demo&password=demo123"},
              {"id": 2, "name": "Broken", "isDefault": false, "link": "not a link"}], "au": null}""")
        // Stores the account's two playlists in the database, so the later lookups by id find
        // them.
        account.updatePlaylists(db)
        // A stored stream with id 102 under an older name, marked favourite, which the refresh has
        // to keep marked.
        val favourite = LiveStream(102, "Old name", "", "1", "", 1, null, 2, "", "").apply { favorite = true }
        db.getLiveStreamDao().insertLiveStream(listOf(favourite))

        // The account is set on the worker directly, so authenticatePlaylist works with this one.
        worker.account = account
        val prefs = UserPrefsStore(app).getPreferences()
        // Each playlist goes through authenticatePlaylist, and the malformed link does not throw
        // out of the loop.
        account.playlists.forEach { worker.authenticatePlaylist(it, prefs) }

        // Keyed by id: five ids after the refresh, with 102 among them once, and only 102 still a
        // favourite.
        val live = db.getLiveStreamDao().queryByMap(1, null).associateBy { it.id }
        assertEquals(5, live.size)
        assertEquals(listOf(102L), live.values.filter { it.favorite }.map { it.id })
        val stored = db.playlistSource().findPlaylist(1)!!
        assertTrue(stored.dataLoaded)
        assertEquals(5, stored.liveCount)
        // The playlist with the malformed link stays unloaded.
        assertEquals(false, db.playlistSource().findPlaylist(2)!!.dataLoaded)
    }
}
