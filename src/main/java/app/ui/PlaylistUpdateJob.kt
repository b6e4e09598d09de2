package app.ui

import android.content.Intent
import com.obletix.activities.LoadingActivity
import com.obletix.activities.PlaylistsActivity
import com.obletix.data.models.Playlist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a playlist row's change, run off the main thread. Mode 0 ("update" in the row's menu)
 * marks the playlist's data as not loaded and opens the loading screen for it, which then loads
 * it anew; modes 1 (default removed), 2 (old default cleared) and 3 (new default set) store the
 * playlist's default flag.
 */
class PlaylistUpdateJob(
    private val mode: Int,
    private val activity: PlaylistsActivity,
    private val playlist: Playlist,
) : suspend (CoroutineScope) -> Unit {

    /**
     * This constructor means mode 0, the update path.
     */
    constructor(playlist: Playlist, activity: PlaylistsActivity) : this(0, activity, playlist)

    override suspend fun invoke(scope: CoroutineScope) {
        // This is cleared before the save, so the stored playlist reads as not loaded by the time
        // the loading screen opens.
        if (mode == 0) playlist.isDataLoaded = false
        activity.account.updatePlaylist(activity.db, playlist)
        if (mode == 0) {
            // Starting an activity needs the main thread.
            withContext(Dispatchers.Main) {
                activity.openPlaylist(Intent(activity, LoadingActivity::class.java), playlist.id)
            }
        }
    }
}
