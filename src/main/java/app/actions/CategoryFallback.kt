package app.actions

import android.widget.Toast
import app.loading.ViewMode
import com.obletix.R
import com.obletix.activities.LiveStreamActivity

/**
 * The live screen of a playlist without live categories: says so and shows the (empty) category
 * list, whose empty text stays up.
 */
class CategoryFallback(private val activity: LiveStreamActivity, @Suppress("UNUSED_PARAMETER") unused: Any?) {
    /**
     * The second constructor argument is never read; only the activity is used.
     */
    operator fun invoke() {
        Toast.makeText(activity, R.string.empty_list, Toast.LENGTH_SHORT).show()
        // The toast is shown first. Then the info bar switches to the categories mode.
        activity.applyInfoBarState(ViewMode.CATEGORIES)
    }
}
