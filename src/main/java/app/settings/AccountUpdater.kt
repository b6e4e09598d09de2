/*
 * Runs as the body of the job ClickHandler launches on Dispatchers.IO. The Ref holder it fills is
 * the same one ClickHandler reads, so a fetched account changes what the next click sees.
 */
package app.settings

import android.accounts.NetworkErrorException
import app.api.ApiClient
import com.google.android.gms.internal.measurement.j4
import com.obletix.activities.SettingsActivity
import com.obletix.data.models.Account
import com.obletix.fragments.settings.AppInfoFragment
import errors.ErrorUiTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import updates.UpdateUiTask

/**
 * Fetches the account from the server. On success the new [Account] is stored in [holder]
 * and [UpdateUiTask] runs on the main thread; on any failure [ErrorUiTask] runs there instead.
 */
class AccountUpdater(
    private val activity: SettingsActivity,
    private val holder: Ref.ObjectRef<Account>,
    private val fragment: AppInfoFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val api = ApiClient.authenticator(activity.prefs)
            val identifier = j4.g(activity)
            val pin = activity.prefs.pin
            val response = api.authenticate(identifier, pin)
            val responseData = response.body()
            // A failed status or a missing body is turned into an exception, so it takes the same
            // catch path and error UI as a network failure.
            if (!response.isSuccessful || responseData == null) {
                throw NetworkErrorException()
            }
            // Set before switching to Main so that UpdateUiTask reads the new account from the
            // holder.
            holder.element = Account.getInstance(responseData)
            withContext(Dispatchers.Main, UpdateUiTask(holder, fragment, null, 3))
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            withContext(Dispatchers.Main, ErrorUiTask(fragment, null, 1))
        }
    }
}
