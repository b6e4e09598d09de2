/*
 * Coroutine body that refreshes one row of a PlaylistsAdapter by calling notifyItemChanged at its
 * stored position. Both variant values end in that same call. create copies the adapter and
 * position into a new instance for each start and maps any nonzero variant to 1. invoke builds
 * that copy and runs invokeSuspend on it immediately with Unit, and uses the scope argument only
 * by passing it to create.
 */
package app.ui.adapters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshItemSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaylistsAdapter adapter;
    public final int position;
    public final int variant;

    public RefreshItemSuspendLambda(PlaylistsAdapter adapter, int position, Continuation completion, int variant) {
        // An arity of 2 matches Function2, whose arguments are the CoroutineScope receiver and the
        // Continuation.
        super(2, completion);
        this.variant = variant;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Object invokeSuspend(Object result) {
        int variant = this.variant;
        int position = this.position;
        PlaylistsAdapter adapter = this.adapter;
        Unit unit = Unit.INSTANCE;
        // Nothing here suspends, so the body finishes in one pass and returns Unit as its result.
        switch (variant) {
            case 0:
                adapter.notifyItemChanged(position);
                return unit;
            default:
                adapter.notifyItemChanged(position);
                return unit;
        }
    }

    @Override
    public Continuation create(Object obj, Continuation completion) {
        int variant = this.variant;
        PlaylistsAdapter adapter = this.adapter;
        int position = this.position;
        switch (variant) {
            case 0:
                return new RefreshItemSuspendLambda(adapter, position, completion, 0);
            default:
                return new RefreshItemSuspendLambda(adapter, position, completion, 1);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        switch (variant) {
            case 0:
                RefreshItemSuspendLambda lambda = (RefreshItemSuspendLambda) create(coroutineScope, completion);
                Unit unit = Unit.INSTANCE;
                // The copy's own return value is dropped, and Unit is returned directly.
                lambda.invokeSuspend(unit);
                return unit;
            default:
                RefreshItemSuspendLambda lambda2 = (RefreshItemSuspendLambda) create(coroutineScope, completion);
                Unit unit2 = Unit.INSTANCE;
                lambda2.invokeSuspend(unit2);
                return unit2;
        }
    }
}
