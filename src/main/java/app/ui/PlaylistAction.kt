package app.ui

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.obletix.R
import com.obletix.activities.PlaylistsActivity
import com.obletix.data.models.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The confirmed actions of a playlist row's menu: [mode] 1 deletes the playlist (database and
 * list), mode 0 resets its loaded data so the next opening loads it anew.
 */
class PlaylistAction(
    private val activity: PlaylistsActivity,
    private val playlist: Playlist,
    private val position: Int,
    private val mode: Int,
) : () -> Unit {

    /**
     * The database work runs on the IO dispatcher. Only list and view changes go back to Main,
     * because RecyclerView must be touched on the main thread.
     */
    override fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            when (mode) {
                1 -> {
                    activity.account.removePlaylist(activity.db, playlist)
                    withContext(Dispatchers.Main) {
                        val adapter = activity.viewModel
                        // The row is looked up by the playlist, not by [position], since rows may
                        // move or go while the delete runs. A playlist no longer listed is
                        // skipped.
                        val index = adapter.playlists.indexOf(playlist)
                        if (index >= 0) {
                            adapter.playlists.removeAt(index)
                            adapter.notifyItemRemoved(index)
                        }
                        // The last one gone: the screen shows its "no playlists" message.
                        if (adapter.playlists.isEmpty()) activity.updateContent()
                    }
                }

                else -> {
                    // The playlist's streams and categories go, with the user's marks on them.
                    val db = activity.db
                    db.getLiveStreamDao().deleteStreams(playlist.id)
                    db.getLiveStreamDao().deleteCategories(playlist.id)
                    db.getVodStreamDao().deleteStreams(playlist.id)
                    db.getVodStreamDao().deleteCategories(playlist.id)
                    db.getSeriesStreamDao().deleteStreams(playlist.id)
                    db.getSeriesStreamDao().deleteCategories(playlist.id)
                    // The playlist is stored only after its stream and category rows are gone.
                    playlist.reset()
                    activity.account.updatePlaylist(activity.db, playlist)
                    withContext(Dispatchers.Main) {
                        // Here [position] is used as given, and the row is redrawn, not removed.
                        activity.viewModel.notifyItemChanged(position)
                        Toast.makeText(activity, R.string.playlist_reset_done, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
