package tasks

import com.obletix.activities.GridStreamsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Remembers the grid's selected category for the next visit (kind 7), when the "remember last
 * category" setting is on.
 */
class GridStreamsCategoriesTask(
    private val activity: GridStreamsActivity,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 7 || !activity.prefs.rememberLastCategory) return
        val playlist = activity.playlist
        // The selection is saved into the field that matches the stream type.
        val selection = activity.categoryAdapter.getRelativeSelection()
        // Any stream type other than "series" saves to the movie index.
        if (activity.streamType == "series") playlist.savedSeriesCategoryIndex = selection
        else playlist.savedVodCategoryIndex = selection
        // Saves the whole playlist object, not just the changed index.
        activity.db.playlistDao().replacePlaylist(playlist)
    }
}
