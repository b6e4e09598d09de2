package app.ui.adapters;

import lang.UnitValue;

/**
 * Coroutine body that refreshes one row of the adapter at a given position. The variant field
 * picks a branch, but both branches currently do the same thing.
 */
public final class RefreshItemSuspendLambda extends suspendlambda.ProducerHolder implements functions.SuspendFlow {
    public final PlaylistsViewModel adapter;
    public final int position;
    public final int variant;

    public RefreshItemSuspendLambda(PlaylistsViewModel adapter, int position, continuation.ResumeContext completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Object invokeSuspend(Object result) {
        int variant = this.variant;
        int position = this.position;
        PlaylistsViewModel adapter = this.adapter;
        UnitValue unit = UnitValue.INSTANCE;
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
    public continuation.ResumeContext create(Object obj, continuation.ResumeContext completion) {
        int variant = this.variant;
        PlaylistsViewModel adapter = this.adapter;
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
        coroutines.LaunchScope coroutineScope = (coroutines.LaunchScope) obj;
        continuation.ResumeContext completion = (continuation.ResumeContext) obj2;
        switch (variant) {
            case 0:
                RefreshItemSuspendLambda lambda = (RefreshItemSuspendLambda) create(coroutineScope, completion);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            default:
                RefreshItemSuspendLambda lambda2 = (RefreshItemSuspendLambda) create(coroutineScope, completion);
                UnitValue unit2 = UnitValue.INSTANCE;
                lambda2.invokeSuspend(unit2);
                return unit2;
        }
    }
}
