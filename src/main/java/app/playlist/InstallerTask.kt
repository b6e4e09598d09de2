package app.playlist

import app.binding.ProgressSwitcherBinding
import com.obletix.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The updater's steps on the main thread: 1 shows that the download starts, 2 installs the
 * downloaded file, 3 and 4 close the app after a refused retry, 0 closes it when a mandatory update
 * was not taken (unless a download runs again), and 5 answers whether the app goes on without an
 * optional update (it does).
 */
class InstallerTask(
    private val installer: UpdateInstaller,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Boolean {

    /**
     * Only kind 5 and any unlisted kind return true; every handled step returns false.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val activity = installer.activity
        when (kind) {
            // Closing is skipped when a new download has begun or the activity is already
            // finishing.
            0 -> if (!installer.downloading && !activity.isFinishing) activity.finishAffinity()
            1 -> {
                val binding = activity.binding as ProgressSwitcherBinding
                binding.textSwitcher.setText(activity.getString(R.string.starting_update))
                // The bar restarts at 0 so a previous attempt's progress is not left showing.
                binding.progressBar.progress = 0
            }
            2 -> installer.installApk()
            3, 4 -> activity.finishAffinity()
            else -> return true
        }
        return false
    }
}
