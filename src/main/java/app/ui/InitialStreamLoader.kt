/*
 * Gathers what is needed to open the screen on a given stream: all playlist categories, the
 * streams in that stream's category, that category's position and the favorites count. The queries
 * run in the caller's context, and StreamSelectionLoader then applies the results on the main
 * thread.
 */
package app.ui

import com.obletix.activities.LiveStreamActivity
import com.obletix.data.models.stream.Category
import com.obletix.data.models.stream.live.LiveCategory
import com.obletix.data.models.stream.live.LiveStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InitialStreamLoader(
    private val activity: LiveStreamActivity,
    private val stream: LiveStream,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val categories: List<LiveCategory> = activity.db.streamDao().getCategories(activity.playlist.id)

        val streams = activity.db.streamDao().queryStreams(
            playlistId = activity.playlist.id,
            columnMap = null,
            categoryId = stream.catId,
        )

        var categoryIndex = categories.indexOf(
            Category.findByCategoryId(categories, stream.catId)
        )

        // If the stream's catId matches no category, indexOf yields -1, so the first category is
        // selected instead.
        if (categoryIndex < 0) {
            categoryIndex = 0
        }

        val favoritesCount = activity.db.streamDao().getFavoritesCount(activity.playlist.id)

        withContext(Dispatchers.Main) {
            StreamSelectionLoader(
                activity,
                categories,
                categoryIndex,
                favoritesCount,
                streams,
                stream,
            ).invoke()
        }
    }
}
