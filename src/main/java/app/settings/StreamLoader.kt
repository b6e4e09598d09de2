/*
 * Each branch filters by the fragment's playlistId plus IS_HIDDEN = true, and only the DAO
 * differs. focusFirst is passed through unchanged to the UI step.
 */
package app.settings

import com.obletix.data.models.stream.Stream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the hidden streams of [streamType] for the playlist of [source] and passes the
 * results to [ShowHiddenStreams] on the main thread.
 */
class StreamLoader(
    private val streamType: String,
    private val source: HiddenStreamsFragment,
    private val focusFirst: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val id = source.playlistId
        val where = mapOf(Stream.BooleanColumns.IS_HIDDEN to true)
        // Any type other than "live" or "vod", including an unknown one, falls through to the
        // series query.
        val result: List<Stream> = if (streamType == "live") {
            HiddenStreamsFragment.getDatabase(source).liveStreamDao().queryStreams(id, where)
        } else if (streamType == "vod") {
            HiddenStreamsFragment.getDatabase(source).vodStreamDao().getVodStreams(id, where, null)
        } else {
            HiddenStreamsFragment.getDatabase(source).seriesStreamDao().querySeries(id, where)
        }
        // The database read stays on the caller's dispatcher, and only the UI update switches to
        // Main.
        withContext(Dispatchers.Main) { ShowHiddenStreams(result, source, focusFirst, null).invoke(this, null) }
    }
}
