package app.ui

import android.accounts.NetworkErrorException
import android.widget.Toast
import app.api.ApiClient
import com.obletix.R
import com.obletix.activities.PlaylistsActivity
import com.obletix.data.models.Account
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The playlists screen's account refresh (reload button, swipe, network back), run off the main
 * thread: asks the account server for this device's account, keeps its playlists in the database
 * (unless the account has expired) and hands it to the screen. A mandatory app update restarts
 * the loading screen, which runs the updater (PlaylistsLoadCoroutine mode 0); otherwise the
 * refresh ends on the screen (mode 1). A failed request leaves the account as it was and shows
 * the network error.
 */
class AccountRefreshJob(
    private val activity: PlaylistsActivity,
    private val deviceIdentifier: String,
    private val pin: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Stays 1 on failure, so a failed request still ends on the screen rather than the
        // updater.
        var mode = 1
        try {
            val response = ApiClient.authenticator(activity.prefs).authenticate(deviceIdentifier, pin)
            val json = response.body()
            if (!response.isSuccessful || json == null) throw NetworkErrorException("Account request refused: " + response.code())

            val account = Account.getInstance(json)
            // An expired account is still handed to the screen, but its playlists are not written
            // to the database.
            if (account.status != Account.Status.EXPIRED) {
                account.updatePlaylists(activity.db)
            }
            activity.account = account
            if (account.lastUpdate?.isMandatory() == true) mode = 0
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled job stops here instead of going on to the
            // screen update.
            if (e is CancellationException) throw e
            Timber.e(e)
            // An unloaded account gets its network error message from the screen's update.
            if (activity.account.status != Account.Status.NOT_LOADED) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // This runs after success and failure alike, so every refresh ends in
        // PlaylistsLoadCoroutine with the chosen mode.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, PlaylistsLoadCoroutine(mode, activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
