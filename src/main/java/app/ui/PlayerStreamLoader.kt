package app.ui

import com.obletix.activities.PlayerActivity
import com.obletix.data.models.stream.Stream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerStreamLoader(private val activity: PlayerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.preparePlayer()

        val streamId = activity.intent.getLongExtra("stream_id", -1)
        // An episode is looked up among series streams, anything else among VOD streams
        val stream: Stream? = if (activity.episode == null) {
            activity.db.vodStreamDao().getVodStream(streamId, activity.playlist.id)
        } else {
            activity.db.seriesStreamDao()
                .getSeriesStream(streamId, activity.playlist.id)
                ?.apply {
                    apply {
                        displayName += " S${activity.episode?.season} E${activity.episode?.episodeNum}"
                    }
                }
        }
        // An unknown id, -1 when the extra is missing, gives null and nothing is played.
        if (stream != null) {
            activity.stream = stream
            // Continue on the main thread
            withContext(Dispatchers.Main) {
                // The info bar (name, icon, badges) and the resize mode follow the loaded stream
                activity.bindStreamInfo(stream)
                activity.streamMedia(stream, false)
            }
        }
    }
}
