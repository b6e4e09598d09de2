package app.ui

import com.obletix.activities.VodActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Keeps the movie screen's trailer player once the embedded YouTube player is ready; until then
 * the trailer button opens the video elsewhere.
 */
class TrailerPlayerListener(private val activity: VodActivity) : AbstractYouTubePlayerListener() {
    /**
     * Before this ready callback runs, trailerPlayer keeps whatever value it held before.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {
        activity.trailerPlayer = youTubePlayer
    }
}
