package screens

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.leanback.widget.BrowseFrameLayout
import app.binding.GridBinding
import com.obletix.activities.GridStreamsActivity
import com.obletix.data.models.stream.Stream

/**
 * Callbacks of the grid screen. Kinds 0 and 1: the result of the details screen and of the
 * player (stream_to_update, favorite_changes, watching_changes) updates the poster and the
 * favourites / continue-watching counts. Kinds 2 and 3: focus stays in the categories (2) or the
 * posters (3) while that pane has it.
 */
class LauncherCallback(private val activity: GridStreamsActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult>, BrowseFrameLayout.OnFocusSearchListener {

    /**
     * kind is not checked here.
     */
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // A cancelled result, or one without data, changes nothing.
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        // Without the updated stream the counts are left alone as well.
        val stream = data.getSerializableExtra("stream_to_update") as? Stream ?: return
        activity.streamsAdapter.updateStream(stream)
        val categories = activity.categoryAdapter
        val favoriteChanges = data.getIntExtra("favorite_changes", 0)
        // One call per change: +2 increments twice, -3 decrements three times, 0 calls nothing.
        repeat(maxOf(favoriteChanges, 0)) { categories.incrementFavorites() }
        repeat(maxOf(-favoriteChanges, 0)) { categories.decrementFavorites() }
        if (favoriteChanges != 0) {
            // The playlist total follows the same signed change.
            activity.playlist.favsCount += favoriteChanges
        }
        val watching = categories.watchingIndex
        // At most one step per result, and only while the header is shown (index 0 or more).
        if (data.getBooleanExtra("watching_changes", false) && watching >= 0) {
            categories.categories[watching].streamsCount += 1
            categories.notifyItemChanged(watching)
        }
    }

    override fun onFocusSearch(focused: View?, direction: Int): View? {
        val binding = activity.binding as GridBinding
        // Any kind but 2 uses the posters.
        val pane = if (kind == 2) binding.categoriesList else binding.streamsList
        // Returning the focused view keeps the focus where it is at the pane's edge; null leaves
        // the search to the default.
        return if (pane.hasFocus()) focused else null
    }
}
