/*
 * Chooses which live category to open and loads its streams. After loadChannels, it reads the
 * playlist's categories; if there are none, CategoryFallback runs on the main thread and nothing
 * more is loaded. Otherwise the saved category index decides between the favorites list, the saved
 * category or the first category, and the results go to AsyncCategoryInit on Dispatchers.Main.
 */
package app.ui

import app.actions.CategoryFallback
import app.async.AppSuspendTask as AsyncCategoryInit
import com.obletix.activities.LiveStreamActivity
import com.obletix.data.models.stream.Stream
import com.obletix.data.models.stream.live.LiveCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LiveStreamsLoader(
    private val activity: LiveStreamActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadChannels()
        val categories: List<LiveCategory> = activity.db.streamDao().getCategories(activity.playlist.id)

        if (categories.isEmpty()) {
            withContext(Dispatchers.Main) {
                CategoryFallback(activity, null).invoke()
            }
            return
        }

        // -1 when the favorites category is not shown
        val favoritesCount = with(activity) {
            if (!prefs.showLiveFavoritesCategory) {
                -1
            } else {
                activity.db.streamDao().getFavoritesCount(activity.playlist.id)
            }
        }

        val savedCategoryIndex = activity.playlist.savedLiveCategoryIndex

        val streamList = when {
            // A saved index of -1 selects favorites only while favorites are shown and at least
            // one exists, so -1 with a count of 0 or -1 falls through to the else branch.
            savedCategoryIndex == -1 && favoritesCount > 0 -> {
                activity.db.streamDao().queryStreams(
                    playlistId = activity.playlist.id,
                    columnMap = mapOf(Stream.BooleanColumns.IS_FAVORITE to true),
                    categoryId = null,
                )
            }
            savedCategoryIndex != -1 && savedCategoryIndex < categories.size -> {
                activity.db.streamDao().queryStreams(
                    playlistId = activity.playlist.id,
                    categoryId = categories[savedCategoryIndex].categoryId,
                    columnMap = mapOf(Stream.BooleanColumns.IS_HIDDEN to false),
                )
            }
            else -> {
                // A stale index, such as 5 with three categories, is reset to 0 on the playlist
                // before the first category is queried.
                activity.playlist.savedLiveCategoryIndex = 0
                activity.db.streamDao().queryStreams(
                    playlistId = activity.playlist.id,
                    categoryId = categories[0].categoryId,
                    columnMap = mapOf(Stream.BooleanColumns.IS_HIDDEN to false),
                )
            }
        }

        withContext(Dispatchers.Main) {
            AsyncCategoryInit(activity, categories, favoritesCount, streamList).invoke(this)
        }
    }
}
