package app.playlist

import android.content.Context
import app.api.ApiClient
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.obletix.custom.exceptions.AuthException
import com.obletix.custom.exceptions.InvalidPlaylistException
import com.obletix.data.models.Playlist
import com.obletix.data.models.Playlist.AccountStatus
import com.obletix.data.models.UserPrefs
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import kotlin.coroutines.cancellation.CancellationException

/**
 * The playlist's provider login (also called helpers.AuthLoader): logs in with the username and
 * password of the playlist link and sets playlist.userAuth and playlist.loadInfoStatus.
 * A link that leads to no provider login throws InvalidPlaylistException (INVALID_LINK); a refused
 * user, an expired or an inactive provider account throw AuthException (INVALID_USER, EXPIRED,
 * INACTIVE); network errors pass through with the status ERROR.
 */
object PlaylistAuthLoader {

    /**
     * Reads the stored preferences from the context, then runs the same login.
     */
    suspend fun loadAuth(context: Context, playlist: Playlist) = loadAuth(UserPrefs.get(context), playlist)

    suspend fun loadAuth(prefs: UserPrefs, playlist: Playlist) {
        // A malformed link becomes null, so it ends as INVALID_LINK below instead of escaping as
        // MalformedURLException.
        val url = try { URL(playlist.link) } catch (e: MalformedURLException) { null }
        // Example: "?username=a%40b&password=" gives username "a@b" and password "". A pair
        // without '=' maps to an empty value, and a repeated key keeps its last value.
        val query = url?.query.orEmpty().split('&').associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val username = query["username"]
        val password = query["password"]
        // The username must be non-empty, but an empty password is accepted; only a missing one is
        // refused.
        if (url == null || url.host.isNullOrEmpty() || username.isNullOrEmpty() || password == null) {
            playlist.loadInfoStatus = AccountStatus.INVALID_LINK
            throw InvalidPlaylistException()
        }

        // Catch order matters. MalformedJsonException is an IOException, so it is caught first and
        // counts as INVALID_LINK, not ERROR. CancellationException is an IllegalStateException, so
        // it is rethrown to keep coroutine cancellation intact.
        val response = try {
            ApiClient.xtream(prefs, url.protocol + "://" + url.authority).authenticate(username, password)
        } catch (e: MalformedJsonException) {
            null
        } catch (e: JsonParseException) {
            null
        } catch (e: IllegalStateException) {
            // Gson's "Expected BEGIN_OBJECT": the link answers something else than a provider login
            if (e is CancellationException) throw e
            null
        } catch (e: IOException) {
            playlist.loadInfoStatus = AccountStatus.ERROR
            throw e
        }
        val auth = response?.body()
        if (response == null || !response.isSuccessful || auth == null) {
            playlist.loadInfoStatus = AccountStatus.INVALID_LINK
            throw InvalidPlaylistException()
        }

        // The first match wins: a refused login is reported before expiry, and expiry before
        // inactivity. A missing userInfo counts as refused.
        val refusal = when {
            auth.userInfo?.auth != 1 -> AccountStatus.INVALID_USER
            auth.isAccountExpired() -> AccountStatus.EXPIRED
            !auth.isAccountActive() -> AccountStatus.INACTIVE
            else -> null
        }
        if (refusal != null) {
            playlist.loadInfoStatus = refusal
            throw AuthException(refusal.name)
        }
        // userAuth is only set after every check passes, so a failed attempt leaves the earlier
        // value.
        playlist.userAuth = auth
        playlist.loadInfoStatus = if (auth.isTrial()) AccountStatus.TRIAL else AccountStatus.ACTIVE
    }
}
