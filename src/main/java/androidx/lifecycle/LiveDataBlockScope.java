/*
 * Pairs a with a coroutine context b, built as the caller's context plus the main dispatcher's
 * immediate variant.
 */
package androidx.lifecycle;

public final class LiveDataBlockScope {
    public final f_2 a;
    public final coroutinecontext.ContextChain b;

    public LiveDataBlockScope(f_2 a, coroutinecontext.ContextChain context) {
        runtime.Intrinsics.e("context", context);
        this.a = a;
        scheduling.SharedScheduler defaultScheduler = dispatchers.DispatcherSet.defaultDispatcher;
        b = context.plus(mainthread.MainDispatcherHolder.dispatcher.immediate);
    }
}
