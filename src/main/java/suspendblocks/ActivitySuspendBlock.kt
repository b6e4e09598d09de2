package suspendblocks

import app.loading.BasePlaylistActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The settings screen's start-up work (kind 12): loads the activity's playlist, so the pages and
 * the activities started from here know it.
 */
class ActivitySuspendBlock(
    private val activity: BasePlaylistActivity<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every other kind does nothing; the scope is not used.
        if (kind == 12) activity.loadPlaylist()
    }
}
