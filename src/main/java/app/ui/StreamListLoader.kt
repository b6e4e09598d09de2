/*
 * Loads the streams for one category of a GridStreamsActivity and hands the list to the activity
 * on the main thread. The when chooses a single DAO query from the activity's stream type, the
 * category's favorite and watching flags and two preferences, and the first matching branch wins.
 * Most queries take the playlist id, a map from boolean column to its required value, and the
 * category id. The query runs in the context that invokes this loader; only showStreams is moved
 * to Dispatchers.Main.
 */
package app.ui

import com.obletix.activities.GridStreamsActivity
import com.obletix.data.models.stream.Category
import com.obletix.data.models.stream.Stream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreamListLoader(private val activity: GridStreamsActivity, private val category: Category) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Series branches come first and never look at hideAdultVods. Any stream type other than
        // "series" reaches the VOD queries below, not just "vod".
        val streamList: List<Stream> = when {
            activity.streamType == "series" && category.isFavorite -> {
                // The favorites query is given null where the other filtered queries pass
                // category.categoryId.
                activity.db.seriesStreamDao().querySeries(
                    activity.playlist.id,
                    mapOf(Stream.BooleanColumns.IS_FAVORITE to true), null
                )
            }
            // Continue watching
            activity.streamType == "series" && category.isWatching -> {
                activity.db.seriesStreamDao()
                    .getSeriesStreams(activity.playlist.id)
            }
            // Not continue watching, do filter out watched streams if option set
            activity.streamType == "series" && activity.prefs.hideWatchedStreams -> {
                activity.db.seriesStreamDao().querySeries(
                    activity.playlist.id, mapOf(
                        Stream.BooleanColumns.IS_WATCHED to false,
                        Stream.BooleanColumns.IS_HIDDEN to false
                    ),
                    category.categoryId
                )
            }
            // Not continue watching, do filter out hidden streams always
            activity.streamType == "series" -> {
                activity.db.seriesStreamDao()
                    .querySeries(
                        activity.playlist.id,
                        mapOf(Stream.BooleanColumns.IS_HIDDEN to false),
                        category.categoryId
                    )
            }
            // Same favorite and watching cases as for series, but against the VOD DAO.
            activity.streamType == "vod" && category.isFavorite -> {
                activity.db.vodStreamDao().queryVod(
                    activity.playlist.id,
                    mapOf(Stream.BooleanColumns.IS_FAVORITE to true), null
                )
            }
            // Continue watching
            activity.streamType == "vod" && category.isWatching -> {
                activity.db.vodStreamDao().getVodStreams(activity.playlist.id)
            }
            // With hide-adult on, adult VODs are left out here and in the else branch.
            activity.prefs.hideWatchedStreams && activity.prefs.hideAdultVods -> {
                activity.db.vodStreamDao().queryVod(
                    activity.playlist.id, mapOf(
                        Stream.BooleanColumns.IS_WATCHED to false,
                        Stream.BooleanColumns.IS_HIDDEN to false,
                        Stream.BooleanColumns.IS_ADULT to false
                    ),
                    category.categoryId
                )
            }
            // With hideWatchedStreams on and hideAdultVods off, a non-favorite VOD category gets
            // the filter IS_WATCHED=false, IS_HIDDEN=false.
            activity.prefs.hideWatchedStreams -> {
                activity.db.vodStreamDao().queryVod(
                    activity.playlist.id, mapOf(
                        Stream.BooleanColumns.IS_WATCHED to false,
                        Stream.BooleanColumns.IS_HIDDEN to false
                    ),
                    category.categoryId
                )
            }
            // Do not load hidden streams always
            else -> {
                activity.db.vodStreamDao().queryVod(
                    activity.playlist.id,
                    if (activity.prefs.hideAdultVods) mapOf(Stream.BooleanColumns.IS_HIDDEN to false, Stream.BooleanColumns.IS_ADULT to false)
                    else mapOf(Stream.BooleanColumns.IS_HIDDEN to false),
                    category.categoryId
                )
            }
        }
        // showStreams is the only step switched to the main thread, and it runs after the query
        // has returned.
        withContext(Dispatchers.Main) {
            activity.showStreams(streamList)
        }
    }
}
