/*
 * Loads the account at startup: a cached playlist named by the intent skips the network, otherwise
 * the device authenticates, playlists refresh unless the account expired, and startup continues
 * unless an app update is due.
 */
package app.loading

import android.accounts.NetworkErrorException
import app.api.ApiClient
import com.obletix.activities.LoadingActivity
import com.obletix.data.models.Account
import app.playlist.PlaylistAuthLoader as AuthLoader

internal suspend fun BaseLoadingActivity.syncAccount() {
    db.playlistSource().findPlaylist(intent.getIntExtra("playlist_id", -1))?.let { local ->
        playlist = local
        AuthLoader.loadAuth(this, playlist)
        onStartupHook()
        return
    }

    // Fall back to network account if no cached playlist.
    val request = ApiClient.authenticator(prefs)
    val response = request.authenticate(deviceId, prefs.pin)
    val summary = response.body()

    // A failed response and an empty body both end the sync by throwing, so the caller must handle
    // NetworkErrorException.
    if (!response.isSuccessful || summary == null) {
        throw NetworkErrorException()
    }

    account = Account.getInstance(summary)

    if (account.status != Account.Status.EXPIRED) {
        account.updatePlaylists(db)
    }

    // The receiver must be a LoadingActivity, or this cast throws ClassCastException.
    val activity = this as LoadingActivity
    if (activity.updateChecker.shouldUpdate(activity.account.lastUpdate, activity.intent.getBooleanExtra("force_update", false), activity.prefs.lastIgnoredAppUpdate)) {
        // When an update is due, continueStartup is never reached.
        return
    }
    continueStartup()
}
