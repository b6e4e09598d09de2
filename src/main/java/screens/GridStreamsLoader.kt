package screens

import app.ui.StreamListLoader
import com.obletix.activities.GridStreamsActivity
import com.obletix.data.models.stream.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import views.hide
import views.show

/**
 * The grid screen's first load: the playlist, the past searches, the categories of the stream type
 * with the favourites and continue-watching headers when the settings show them, the saved
 * category selected, then that category's posters (StreamListLoader).
 */
class GridStreamsLoader(private val activity: GridStreamsActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loaded first, since the playlist id and saved indexes are read below.
        activity.loadPlaylist()
        val db = activity.db
        val playlistId = activity.playlist.id
        val prefs = activity.prefs
        // Any other type, null included, loads movies.
        val series = activity.streamType == "series"
        // Repeated queries appear once, in the order they were first stored.
        val suggestions = db.searchItemDao().getAll().map { it.query }.distinct()
        val categories: List<Category> =
            if (series) db.seriesStreamDao().getCategories(playlistId) else db.vodStreamDao().getCategories(playlistId)
        val favorites = when {
            // -1 can never be a real count, so it marks the hidden header.
            !prefs.showFavoritesCategory -> -1
            series -> db.seriesStreamDao().countFavorites(playlistId)
            else -> db.vodStreamDao().countFavorites(playlistId)
        }
        val watching = when {
            !prefs.showWatchingCategory -> -1
            series -> db.seriesStreamDao().getSeriesStreams(playlistId).size
            else -> db.vodStreamDao().getVodStreams(playlistId).size
        }
        val saved = when {
            // 0, the first category, when the last one is not remembered.
            !prefs.rememberLastCategory -> 0
            series -> activity.playlist.savedSeriesCategoryIndex
            else -> activity.playlist.savedVodCategoryIndex
        }
        // The adapter and views are touched only on the main thread; the queries above run on the
        // caller's dispatcher.
        val selected = withContext(Dispatchers.Main) {
            activity.suggestions.addAll(suggestions)
            val adapter = activity.categoryAdapter
            // A saved index past the list (after an update with fewer categories) starts at the first.
            adapter.setCategories(activity, categories, if (saved >= categories.size) 0 else saved, favorites, watching)
            // Checked on the adapter's list rather than categories, since the headers are entries
            // in it too.
            if (adapter.categories.isEmpty()) {
                (activity.binding as app.binding.GridBinding).emptyView.show()
                null
            } else {
                adapter.selectedCategory()
            }
        }
        // Runs in the same scope once the main-thread block returns; with no category, nothing
        // more loads.
        if (selected != null) StreamListLoader(activity, selected).invoke(scope)
    }
}
