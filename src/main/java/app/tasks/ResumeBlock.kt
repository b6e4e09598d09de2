package app.tasks

import com.obletix.activities.MainMenuActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The main menu's resume work, run off the main thread: loads the menu's playlist (extra
 * playlist_id) from the database and shows its name and expiry in playlist_info.
 */
class ResumeBlock(private val activity: MainMenuActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadPlaylist()
        // No playlist row for the extra: nothing to show.
        val playlist = try {
            activity.playlist
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        val info = playlist.getDisplayName(activity) + "\n" + playlist.getFullExpiryString(activity)
        // The text is built off the main thread, and only the view update switches to Main because
        // views may only be touched there.
        withContext(Dispatchers.Main) {
            activity.binding.playlistInfo.text = info
        }
    }
}
