/*
 * Runs the movie screen's load as a suspend block. Database reads happen on the caller's
 * dispatcher. The block then switches to Main to either close the screen or store and bind the
 * stream, and only after returning does it fetch the provider info.
 */
package tasks

import android.widget.Toast
import com.bumptech.glide.Glide
import com.obletix.R
import com.obletix.activities.VodActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import views.hide
import views.show

/**
 * The movie screen's load (kind 24): the playlist, the movie of the intent's stream_id from the
 * database, its name, poster, marks and button texts, then its info from the provider
 * (VodActivity.fetchVodInfo). An id the playlist does not have closes the screen.
 */
class VodInit(
    private val activity: VodActivity,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadPlaylist()
        // A missing extra becomes -1, which is looked up like any other id.
        val id = activity.intent.getLongExtra("stream_id", -1L)
        val stream = activity.db.vodStreamDao().getVodStream(id, activity.playlist.id)
        withContext(Dispatchers.Main) {
            // A movie not found in this playlist shows a toast asking for a playlist update and
            // finishes the activity, so nothing is bound.
            if (stream == null) {
                Toast.makeText(activity, R.string.playlist_update_request, Toast.LENGTH_SHORT).show()
                activity.finish()
            } else {
                // bind reads activity.stream, so it must be set before bind is called.
                activity.stream = stream
                bind(activity)
            }
        }
        // This runs back on invoke's own context, after the Main block has bound the screen, and
        // only for a movie that was found.
        if (stream != null) activity.fetchVodInfo()
    }

    private fun bind(activity: VodActivity) {
        val binding = activity.binding
        val stream = activity.stream
        binding.vodName.text = stream.name
        Glide.with(activity).load(stream.icon).into(binding.vodLogo)
        // Each badge is shown or hidden to match one flag of the stream.
        fun mark(view: android.view.View, on: Boolean) = if (on) view.show() else view.hide()
        mark(binding.isAdult, stream.isAdult)
        mark(binding.isFavorite, stream.isFavorite)
        mark(binding.isLocked, stream.isLocked)
        mark(binding.isWatched, stream.isWatched)
        mark(binding.isWatching, stream.isStillWatching)
        // Each button's text offers the opposite of the current state, so a favourite movie reads
        // "remove" and the others "add".
        binding.favoriteButton.setText(if (stream.isFavorite) R.string.remove_fav else R.string.add_to_favorites)
        binding.lockButton.setText(if (stream.isLocked) R.string.unlock else R.string.lock)
        binding.hideButton.setText(if (stream.isHidden) R.string.unhide else R.string.hide)
        binding.watchedButton.setText(if (stream.isWatched) R.string.remove_from_watched else R.string.add_to_watched)
    }
}
