package app.ui

import com.obletix.activities.LiveStreamActivity
import com.obletix.data.models.stream.live.LiveStream

/**
 * Posted by the live screen once its lists are filled (kind 29): starts the channel at the
 * channel list's selected (saved) position.
 */
class DeferredAction(
    private val activity: LiveStreamActivity,
    private val kind: Int,
    private val streams: List<*>,
) : Runnable {
    override fun run() {
        if (kind != 29 || streams.isEmpty()) return
        val channels = activity.channelList
        // An out-of-range saved position is clamped and written back, e.g. 7 with 5 streams
        // becomes 4.
        val position = channels.selectedPosition.coerceIn(0, channels.streams.size - 1)
        channels.selectedPosition = position
        activity.selectStream(channels.streams[position] as LiveStream)
    }
}
