/*
 * Coroutine exception handler tied to one row of a PlaylistsAdapter. Because it is registered
 * under CoroutineExceptionHandler.Key, it receives the uncaught failures of coroutines whose
 * context contains it. It logs the failure through Timber, then launches a
 * RefreshItemSuspendLambda for the stored adapter and position.
 */
package app.ui.adapters;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;

public final class PlaylistLoadErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final PlaylistsAdapter owner;
    public final int position;

    public PlaylistLoadErrorHandler(PlaylistsAdapter adapter, int position) {
        super(CoroutineExceptionHandler.Key);
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        Timber.e(exception);
        PlaylistsAdapter adapter = this.owner;
        // Launched on the main dispatcher in the activity's lifecycle scope, so the follow-up is
        // cancelled along with that scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(adapter.activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new RefreshItemSuspendLambda(adapter, position, null, 1));
    }
}
