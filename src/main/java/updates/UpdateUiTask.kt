package updates

import android.widget.Toast
import com.obletix.R
import com.obletix.data.models.Account
import com.obletix.fragments.settings.AppInfoFragment
import kotlinx.coroutines.CoroutineScope
import views.hide
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The App info page after a successful update check (SuspendTask kind 3, for AccountUpdater's
 * withContext): without a newer app, "up to date" and the check button back; with one, the update
 * banner and the install button. Runs on the main thread.
 */
class UpdateUiTask(
    private val holder: Ref.ObjectRef<Account>,
    private val fragment: AppInfoFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A page that is no longer added has no context to use, since requireContext would throw,
        // so the result is dropped.
        if (kind != 3 || !fragment.isAdded) return
        val update = holder.element.lastUpdate
        // A null lastUpdate means there is no newer app: the check button text comes back and the
        // banner is hidden.
        if (update == null) {
            Toast.makeText(fragment.requireContext(), R.string.app_up_to_date, Toast.LENGTH_SHORT).show()
            fragment.binding.checkForUpdate.text = fragment.getString(R.string.check_for_update)
            fragment.binding.newUpdate.hide()
        } else {
            fragment.showUpdate(update)
        }
    }
}
