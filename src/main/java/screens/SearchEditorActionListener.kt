package screens

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.async.AppSuspendTask
import com.obletix.activities.GridStreamsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The search box of the grid screen: its action searches the playlist by name (AppSuspendTask kind 8:
 * the query is kept as a suggestion, the results shown).
 */
class SearchEditorActionListener(private val activity: GridStreamsActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: android.view.KeyEvent?): Boolean {
        val query = view.text.toString().trim()
        // Blank or whitespace-only input returns false, so the key's default handling runs and no
        // search starts.
        if (query.isEmpty()) return false
        // The search runs on the IO dispatcher, off the main thread.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            AppSuspendTask(activity, query, view, 8).invoke(this)
        }
        return true
    }
}
