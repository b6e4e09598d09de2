package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.obletix.activities.VodActivity
import com.obletix.data.models.stream.vod.VodStream
import views.hide
import views.show

/**
 * The movie screen's result of the player (kind 5): the movie as the player left it (stop
 * position, watched) replaces the screen's, its marks follow, and the change goes on to the grid.
 */
class ActivityCallback(private val kind: Int, private val activity: VodActivity) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val activityResult = result as? ActivityResult ?: return
        val data = activityResult.data
        // Only kind 5 is handled; a cancelled result or one without data leaves the screen as it
        // was.
        if (kind != 5 || activityResult.resultCode != Activity.RESULT_OK || data == null) return
        val stream = data.getSerializableExtra("stream_to_update") as? VodStream ?: return
        activity.stream = stream
        // Or-ing keeps a change reported by an earlier result even when this one reports none.
        activity.watchingChanges = activity.watchingChanges || data.getBooleanExtra("watching_changes", false)
        val binding = activity.binding
        if (stream.isStillWatching) binding.isWatching.show() else binding.isWatching.hide()
        if (stream.isWatched) binding.isWatched.show() else binding.isWatched.hide()
        // The accumulated flag is sent, not just this result's, so the grid hears of any change
        // seen so far.
        activity.sendResult(activity.watchingChanges)
    }
}
