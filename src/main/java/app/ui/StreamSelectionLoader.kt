/*
 * Applies loaded categories and streams to the activity's adapters, positions the channel list on
 * the given stream, then refreshes live categories on Dispatchers.IO.
 */
package app.ui

import com.obletix.activities.LiveStreamActivity
import com.obletix.data.models.stream.Stream
import com.obletix.data.models.stream.live.LiveCategory
import com.obletix.data.models.stream.live.LiveStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StreamSelectionLoader(
    private val activity: LiveStreamActivity,
    private val categories: List<LiveCategory>,
    private val categoryIndex: Int,
    private val favoritesCount: Int,
    private val streams: List<LiveStream>,
    private val stream: LiveStream,
) {
    suspend operator fun invoke() {
        with(activity) {
            categoryAdapter.setCategories(activity, categories, categoryIndex, favoritesCount, -1)

            channelList.setStreams(Stream.findStreamIndex(streams, stream), streams)

            // The adapters are filled first in the calling context, which is Main when
            // InitialStreamLoader calls this; only the refresh moves off it.
            withContext(Dispatchers.IO) {
                ActivityRefresher(activity).invoke()
            }
        }
    }
}
