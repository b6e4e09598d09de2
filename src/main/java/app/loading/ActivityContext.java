/*
 * The handler is registered under CoroutineExceptionHandler.Key, so the loading job's coroutines
 * find it as their exception handler. handleException logs the error with Timber at warn level and
 * launches showError on the main dispatcher in the activity's lifecycleScope, where the Toast and
 * the screen change run. showError turns a PlaylistException into a message chosen from the
 * playlist's load status and shows it as a Toast; for any other error it shows nothing. Both
 * branches then open the playlists screen.
 */
package app.loading;

import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.obletix.R;
import com.obletix.custom.exceptions.PlaylistException;

import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

/**
 * The error handler of the loading job: an error that leaves the load steps is shown on the main
 * thread, and the playlists screen opens.
 */
public final class ActivityContext extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final PlaylistLoadingActivity activity;

    public ActivityContext(PlaylistLoadingActivity activity) {
        // The element is stored under this key, which is how a coroutine context looks it up as
        // its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.activity = activity;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Timber.w(exception, "Loading stopped");
        // The work runs in the activity's lifecycleScope, so it is cancelled, along with the Toast
        // it would show, once the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> showError(exception, activity));
    }

    private static Object showError(Throwable exception, Object captured) {
        Unit unit = Unit.INSTANCE;
        // This is the fallback message for a PlaylistException whose status matches none of the
        // four cases below.
        int messageRes = R.string.network_error;
        PlaylistLoadingActivity playlistLoadingActivity = (PlaylistLoadingActivity) captured;
        Throwable error = exception;
        if (error instanceof PlaylistException) {
            int loadingDefault = PlaylistLoadingActivity.ERROR_CODE_UNUSED;
            switch (playlistLoadingActivity.getPlaylist().getLoadInfoStatus()) {
                case INVALID_USER:
                    messageRes = R.string.invalid_user;
                    break;
                case INVALID_LINK:
                    messageRes = R.string.invalid_link;
                    break;
                case INACTIVE:
                    messageRes = R.string.account_inactive;
                    break;
                case EXPIRED:
                    messageRes = R.string.account_expired;
                    break;
                default:
                    break;
            }
            Toast.makeText(playlistLoadingActivity, messageRes, Toast.LENGTH_SHORT).show();
            // Both branches call openPlaylists(true); only the PlaylistException branch shows a
            // Toast first.
            playlistLoadingActivity.openPlaylists(true);
        } else {
            int loadingDefault = PlaylistLoadingActivity.ERROR_CODE_UNUSED;
            playlistLoadingActivity.openPlaylists(true);
        }
        return unit;
    }
}
