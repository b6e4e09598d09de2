package app.data

import app.loading.BasePlaylistActivity
import com.obletix.data.models.stream.Stream
import com.obletix.data.models.stream.live.LiveStream
import com.obletix.data.models.stream.series.SeriesStream
import com.obletix.data.models.stream.vod.VodStream
import kotlinx.coroutines.CoroutineScope

/**
 * Saves a stream whose flags or stop position changed (the merged RefreshTask kinds 20-23: grid,
 * live, movie and series rows), with the playlist row whose favourites count moves along.
 * Runs on a background dispatcher.
 */
class StreamRefreshTask(
    private val activity: BasePlaylistActivity<*>,
    private val stream: Stream,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val db = activity.db
        // A stream of any other type saves nothing of its own, but the playlist row below is still
        // replaced.
        when (stream) {
            is LiveStream -> db.streamDao().updateStream(stream)
            is VodStream -> db.vodStreamDao().insertVodStream(stream)
            is SeriesStream -> db.seriesStreamDao().updateStream(stream)
        }
        // This runs after the stream save, so the playlist row is written last.
        db.playlistDao().replacePlaylist(activity.playlist)
    }
}
