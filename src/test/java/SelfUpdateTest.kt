/*
 * Runs LoadingActivity under Robolectric with the account stub on its default port, and drives the
 * app's update checker through its dialogs by clicking their buttons. Work that finishes off the
 * main thread is waited out by idle, which pumps the main looper until a condition holds. The
 * first test offers a version, ignores it, checks that the ignored code is stored and not offered
 * again, then offers a higher code whose download fails. The second writes a file as the APK,
 * installs it through PackageInstaller, answers with an aborted status and expects a retry that
 * opens a second session.
 */
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInstaller
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.obletix.R
import com.obletix.TestHost
import com.obletix.activities.LoadingActivity
import com.obletix.data.models.Account
import com.obletix.data.models.UserPrefs
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The self-update: the offer, its refused download and the installer's results. */
@RunWith(RobolectricTestRunner::class)
class SelfUpdateTest {
    /**
     * JUnit makes a new instance for each test, so each test starts and stops its own stub.
     */
    private val accountServer = AccountServerStub()

    @Before
    fun start() {
        // Started on its fixed default port, since this test never sets the client's account
        // server URL.
        accountServer.start(AccountServerStub.DEFAULT_PORT)
    }

    @After
    fun stop() {
        accountServer.stop()
    }

    /** Behind the licence check: the account carrying the update is the test's own. */
    private fun update(code: Int) = Account.getInstance("""{"identifier": "dev-1", "status": "ACTIVE", "expiry": null,
        "playlists": [], "au": {"version_code": $code, "version_name": "2.$code", "importance": "OPTIONAL"}}""").lastUpdate

    /**
     * Up to 1000 rounds of idling the main looper and sleeping 20 ms, about 20 s in all; on
     * timeout it returns quietly and leaves the next assert to fail.
     */
    private fun idle(until: () -> Boolean) {
        repeat(1000) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * The latest dialog created, shown or not; it stays the same object until another is made,
     * which the tests use to tell dialogs apart.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()
    /**
     * Every dialog read here has a TextView with the id title.
     */
    private fun Dialog.title() = findViewById<TextView>(R.id.title).text.toString()

    @Test
    fun offerIgnoreAndRefusedDownload() {
        TestHost.startProviders()
        val activity = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        // Waits until the activity's start-up has finished before the checker is used.
        idle { activity.initialized }
        val installer = activity.updateChecker
        var answer: Boolean? = null
        // Clears answer first, so waiting on answer != null waits for this offer's own result; the
        // stored ignored code goes in as the last argument.
        fun offer(code: Int) {
            answer = null
            activity.lifecycleScope.launch { answer = installer.shouldUpdate(update(code), false, UserPrefs.get(activity).lastIgnoredAppUpdate) }
        }

        offer(30)
        idle { dialog()?.isShowing == true }
        val first = dialog()!!
        assertEquals(activity.getString(R.string.update_app_title), first.title())
        // Here neutral is the ignore button: it answers false and stores the offered code as
        // ignored.
        first.findViewById<View>(R.id.neutral).performClick()
        idle { answer != null }
        assertEquals(false, answer)
        // The stored value lands asynchronously, so it is polled before the assert.
        idle { UserPrefs.get(activity).lastIgnoredAppUpdate == 30 }
        assertEquals(30, UserPrefs.get(activity).lastIgnoredAppUpdate)

        // The ignored version is not offered again.
        offer(30)
        idle { answer != null }
        assertEquals(false, answer)
        // No dialog was created for the ignored code, so the latest is still the first.
        assertSame(first, dialog())

        // A higher one is; "update" downloads it from the account server, whose stand-in refuses.
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        // With package installs allowed just above, code 31 is higher than the ignored 30 and is
        // offered.
        offer(31)
        idle { dialog() !== first }
        // positive starts the download from the account server, which refuses it, so the download
        // error dialog follows.
        dialog()!!.findViewById<View>(R.id.positive).performClick()
        idle { dialog()?.title() == activity.getString(R.string.update_download_error_title) }
        assertEquals(activity.getString(R.string.update_download_error_title), dialog()!!.title())
    }

    @Test
    fun downloadedApkIsInstalledAndAnAbortedInstallOffersRetry() {
        TestHost.startProviders()
        val controller = Robolectric.buildActivity(LoadingActivity::class.java).setup()
        val activity = controller.get()
        val installer = activity.updateChecker
        // The update and the APK file are set directly, so neither the offer nor the download is
        // involved.
        installer.update = update(31)!!
        // 4096 bytes counting 0 to 255 over and over, only content for the session to copy.
        installer.apkFile.writeBytes(ByteArray(4096) { it.toByte() })
        val sessions = activity.packageManager.packageInstaller
        // Each install opens one PackageInstaller session, counted through allSessions.
        installer.installApk()
        idle { sessions.allSessions.size == 1 }
        assertEquals(1, sessions.allSessions.size)

        // Delivers the installer's result the way the activity receives it: an update_action
        // intent whose status is STATUS_FAILURE_ABORTED.
        controller.newIntent(
            Intent(activity, LoadingActivity::class.java).setAction("update_action")
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_ABORTED)
        )
        idle { dialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.update_aborted_title), dialog()!!.title())
        // positive on the aborted dialog retries the install, which opens a second session.
        dialog()!!.findViewById<View>(R.id.positive).performClick()
        idle { sessions.allSessions.size == 2 }
        assertEquals(2, sessions.allSessions.size)
    }
}
