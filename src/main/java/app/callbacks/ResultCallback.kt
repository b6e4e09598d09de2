package app.callbacks

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.loading.BasePlaylistActivity
import com.obletix.activities.LoadingActivity
import com.obletix.activities.MainMenuActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Activity results: 2 is the return from the install-unknown-apps setting (LoadingActivity checks
 * the permission again), 3 the answer to the notification permission (MainMenuActivity saves it).
 */
class ResultCallback(private val kind: Int, private val activity: BasePlaylistActivity<*>) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        // Any kind other than 2 or 3 is ignored.
        when (kind) {
            2 -> {
                // Kind 2 requires a LoadingActivity; any other activity throws ClassCastException.
                val loading = activity as LoadingActivity
                // The check runs off the main thread, in the activity's lifecycle scope.
                loading.lifecycleScope.launch(Dispatchers.Default) { loading.updateInstaller.checkInstallPermission() }
            }
            // Only an exact Boolean true saves true. A null result or any other value saves false.
            3 -> (activity as MainMenuActivity).saveNotificationPreference(result == true)
        }
    }
}
