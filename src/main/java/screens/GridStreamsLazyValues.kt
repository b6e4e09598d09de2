package screens

import app.ui.adapters.StreamGridAdapter
import com.obletix.activities.GridStreamsActivity

/**
 * The grid screen's lazy values: kind 0 the stream type of the intent ("vod" or "series"), kind 1
 * the poster grid adapter.
 */
class GridStreamsLazyValues(private val activity: GridStreamsActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Null when the intent has no "streams_type" extra.
        0 -> activity.intent.getStringExtra("streams_type")
        else -> StreamGridAdapter(activity, activity)
    }
}
