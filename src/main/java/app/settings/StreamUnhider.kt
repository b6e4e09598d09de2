/*
 * Clears a stream's hidden flag and saves the stream through the DAO for its kind. Then, on the
 * main thread, it removes the stream from the hidden-streams list and shows the empty view once
 * the list runs out.
 */
package app.settings

import app.binding.HiddenStreamsBinding
import app.ui.adapters.HiddenStreamsAdapter
import com.obletix.data.models.stream.Stream
import com.obletix.data.models.stream.live.LiveStream
import com.obletix.data.models.stream.series.SeriesStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import views.hide
import views.show

/**
 * Unhides [stream] (Hidden streams page): writes its row with the hidden flag off, then takes it
 * out of the page's list.
 */
class StreamUnhider(
    private val source: HiddenStreamsFragment,
    private val stream: Stream,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is cleared before the write, so the row saved below already has it off.
        stream.setHidden(false)
        val db = HiddenStreamsFragment.getDatabase(source)
        // Live and series streams each use their own DAO; every other stream goes to the VOD DAO
        // as a one-item list.
        when (stream) {
            is LiveStream -> db.liveStreamDao().updateStream(stream)
            is SeriesStream -> db.seriesStreamDao().updateStream(stream)
            else -> db.vodStreamDao().updateStreams(listOf(stream))
        }
        withContext(Dispatchers.Main) {
            val adapter = source.adapter.value as HiddenStreamsAdapter
            adapter.remove(stream)
            // Only the removal that empties the list swaps it for the no-streams message.
            if (adapter.items.isEmpty()) {
                val binding = source.binding as HiddenStreamsBinding
                binding.noStreams.show()
                binding.streams.hide()
            }
        }
    }
}
