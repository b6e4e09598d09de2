/*
 * Runs one of two VodActivity actions chosen by variant. 0 checks for continue watching, and any
 * other value saves the activity's stream and playlist. The second constructor argument is
 * ignored.
 */
package app.ui

import com.obletix.activities.VodActivity
import kotlinx.coroutines.CoroutineScope

class VodPlaybackLoader(
    private val activity: VodActivity,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                activity.checkForContinueWatching()
            }
            // zapis strumienia i playlisty w bazie
            else -> {
                activity.db.vodStreamDao().insertVodStream(activity.stream)
                activity.db.playlistDao().replacePlaylist(activity.playlist)
            }
        }
    }
}
