/*
 * Exposes the activity's live category refresh as a callable suspend operator.
 */
package app.ui

import com.obletix.activities.LiveStreamActivity

internal class ActivityRefresher(
    private val activity: LiveStreamActivity,
) {
    suspend operator fun invoke() {
        activity.refreshLiveCategories()
    }
}
