package app.ui

import com.obletix.activities.VodActivity

/**
 * Variant 0 only checks for continue-watching; any other value stores the activity's stream and
 * replaces its playlist in the database.
 */
class VodPlaybackLoader(private val variant: Int, private val activity: VodActivity) {
    suspend operator fun invoke() {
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
