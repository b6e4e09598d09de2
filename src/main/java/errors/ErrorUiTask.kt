package errors

import android.widget.Toast
import com.obletix.R
import com.obletix.fragments.settings.AppInfoFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows on the App info page that the update check failed (kind 1): the error text in a toast and
 * the button back to "check for update". Runs on the main thread.
 */
class ErrorUiTask(
    private val fragment: AppInfoFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any other kind does nothing, and a detached fragment is skipped, since requireContext()
        // would throw.
        if (kind != 1 || !fragment.isAdded) return
        Toast.makeText(fragment.requireContext(), R.string.network_error, Toast.LENGTH_LONG).show()
        // Puts the button label back to "check for update".
        fragment.binding.update.text = fragment.getString(R.string.check_for_update)
    }
}
