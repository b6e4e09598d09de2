/*
 * Loads the live streams for one category from the stream DAO and hands them to
 * ShowCategoryStreams on the main thread. The database queries run in whatever context invokes
 * this loader, and only the display step switches to Dispatchers.Main.
 */
package app.ui

import app.jobs.ShowCategoryStreams
import com.obletix.activities.LiveStreamActivity
import com.obletix.data.models.stream.Category
import com.obletix.data.models.stream.Stream
import com.obletix.data.models.stream.live.LiveStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CategoryStreamLoader(
    private val category: Category,
    private val activity: LiveStreamActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A favorites category ignores its own categoryId and selects every stream in the playlist
        // that is flagged as favorite.
        val streamList: List<LiveStream> = if (category.isFavorite) {
            activity.db.streamDao().queryByMap(
                playlistId = activity.playlist.id,
                columnMap = mapOf(Stream.BooleanColumns.IS_FAVORITE to true),
            )
        } else {
            activity.db.streamDao().queryStreams(
                playlistId = activity.playlist.id,
                columnMap = null,
                categoryId = category.categoryId,
            )
        }
        withContext(Dispatchers.Main) {
            ShowCategoryStreams(activity, streamList).invoke()
        }
    }
}
