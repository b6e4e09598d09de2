package helpers

import app.ui.adapters.PlaylistsAdapter
import com.obletix.activities.PlaylistsActivity

/**
 * The lazy initialisers of PlaylistsActivity: kind 0 gives the device identifier, kind 1 the
 * playlists list adapter.
 */
class PlaylistsInitializer<T>(
    private val activity: PlaylistsActivity,
    private val kind: Int,
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> DeviceIdentifier.get(activity)
        else -> PlaylistsAdapter(activity)
    } as T
}
