/*
 * Runs one of two coroutine bodies for the playlists screen. Mode 0 opens the loading screen and
 * closes this one; any other mode re-enables the refresh controls after a load and notifies the
 * activity. create builds a fresh instance with the same mode and activity, bound to the given
 * continuation, and invoke runs that instance's invokeSuspend immediately. Neither body suspends,
 * so each run finishes in one call.
 */
package app.ui;

import android.content.Intent;

import com.obletix.activities.LoadingActivity;
import com.obletix.activities.PlaylistsActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlaylistsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final PlaylistsActivity activity;

    public PlaylistsLoadCoroutine(int mode, PlaylistsActivity playlistsActivity, Continuation continuation) {
        // Arity 2 matches Function2's scope and continuation arguments.
        super(2, continuation);
        this.mode = mode;
        this.activity = playlistsActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both branches rebuild with this instance's own mode; the switch only carries the mode
        // over to the copy.
        switch (mode) {
            case 0:
                return new PlaylistsLoadCoroutine(0, activity, continuation);
            default:
                return new PlaylistsLoadCoroutine(1, activity, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (mode) {
            case 0:
                // A new instance is created for each invocation so it does not share this one's
                // continuation. The result of invokeSuspend is ignored and Unit is returned.
                PlaylistsLoadCoroutine playlistsLoadCoroutine = (PlaylistsLoadCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                playlistsLoadCoroutine.invokeSuspend(unit);
                return unit;
            default:
                PlaylistsLoadCoroutine playlistsLoadCoroutine2 = (PlaylistsLoadCoroutine) create(scope, continuation);
                Unit unit2 = Unit.INSTANCE;
                playlistsLoadCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        PlaylistsActivity playlistsActivity = this.activity;
        switch (mode) {
            case 0:
                // throwOnFailure rethrows if the coroutine resumed with a failure result, so the
                // screen does not change after an error.
                ResultKt.throwOnFailure(obj);
                playlistsActivity.startActivity(new Intent(playlistsActivity, LoadingActivity.class));
                // Calling finish after startActivity removes this screen from the back stack, so
                // pressing back on the loading screen does not return here.
                playlistsActivity.finish();
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                // These view updates must happen on the main thread, so this mode has to be
                // launched on a main dispatcher.
                playlistsActivity.getBinding().refreshButton.setEnabled(true);
                playlistsActivity.getBinding().swipeRefresh.setRefreshing(false);
                playlistsActivity.onLoadFinished();
                return unit;
        }
    }
}
