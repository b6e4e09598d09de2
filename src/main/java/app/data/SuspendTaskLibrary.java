/*
 * A two-argument suspend lambda that chooses its work by bodyId: create makes a fresh task with
 * the same body and captured value and stores the invoke argument in receiverValue, invoke runs
 * that fresh task's invokeSuspend at once, and invokeSuspend reads receiverValue and
 * capturedValue. The bodies shown write preference pairs, register a lifecycle scope as an
 * observer, check which keys a migration still lacks, run a suspend block and block until it ends,
 * or compare two severities. No state is shared between tasks, since each call to invoke builds
 * its own task through create.
 */
package app.data;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.async.ProducerCoroutine;
import app.coroutines.CoroutineHelpers;
import app.coroutines.LaunchedCoroutine;
import app.flow.ReadOnlyFlow;
import app.migration.EmptySetHolder;
import app.prefs.PrefPair;
import app.prefs.PreferenceKey;
import app.prefs.PrefsReader;
import app.severity.HighSeverity;
import app.severity.Severity;
import app.tasks.DeferredAwaitTask;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

/**
 * Library code merged into SuspendTask by the shrinker, moved out unchanged and left out of the
 * build: bodies 0 and 2 are DataStore's MutablePreferences putAll and SharedPreferencesMigration
 * key check, 1 Lifecycle's LifecycleCoroutineScopeImpl.register, 6 a kotlinx flow stub, 15 Room's
 * runBlockingUninterruptible and the default a log-severity filter. The app uses the served
 * libraries.
 */
public final class SuspendTaskLibrary extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend; the public constructor fixes it at
     * 15, and create passes the id to the task it builds.
     */
    public final int bodyId;
    /**
     * The invoke argument; create sets it on the new task before invokeSuspend reads it, so it
     * stays null on a task that was never made through create.
     */
    public Object receiverValue;
    /**
     * Per body: the pair array (0), the lifecycle scope (1), the key set (2), the flow (6), the
     * suspend block (15) and the severity threshold (default).
     */
    public final Object capturedValue;

    /**
     * Arity 2 goes to SuspendLambda; the block is kept as capturedValue and run later by body 15.
     */
    public SuspendTask(Function2 block, Continuation continuation) {
        super(2, continuation);
        this.bodyId = 15;
        this.capturedValue = (SuspendLambda) block;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.bodyId;
        Object captured = this.capturedValue;
        // Each branch builds a new task instead of changing this one, so a single instance can be
        // invoked many times with different receivers.
        switch (i) {
            case 0: {
                // Bodies 0, 1, 2, 6, 12, 15 and the default take the invoke argument as
                // receiverValue.
                SuspendTask task = new SuspendTask((PrefPair[]) captured, continuation, 0);
                task.receiverValue = value;
                return task;
            }
            case 1: {
                SuspendTask task = new SuspendTask((LifecycleCoroutineScopeImpl) captured, continuation, 1);
                task.receiverValue = value;
                return task;
            }
            case 2: {
                SuspendTask task = new SuspendTask((Set) captured, continuation, 2);
                task.receiverValue = value;
                return task;
            }
            case 6: {
                SuspendTask task = new SuspendTask((ReadOnlyFlow) captured, continuation, 6);
                task.receiverValue = value;
                return task;
            }
            case 15: {
                SuspendTask task = new SuspendTask((Function2) (SuspendLambda) captured, continuation);
                task.receiverValue = value;
                return task;
            }
            // Any bodyId not listed lands here, and the new task gets id 16, which invokeSuspend
            // also sends to the default severity check.
            default: {
                SuspendTask task = new SuspendTask((Severity) captured, continuation, 16);
                task.receiverValue = value;
                return task;
            }
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Bodies 0 and 1 drop invokeSuspend's result and return Unit; bodies 2, 15 and the default
        // return it, a Boolean for 2 and the default and the block's value for 15.
        switch (this.bodyId) {
            case 0:
                ((SuspendTask) create((PrefsReader) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                return ((SuspendTask) create((PrefsReader) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                throw null;
            case 15:
                return ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendTask) create((Severity) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.bodyId;
        Unit unit = Unit.INSTANCE;
        Object captured = this.capturedValue;
        boolean z = false;

        switch (i) {
            case 0:
                PrefPair[] pairs = (PrefPair[]) captured;
                PrefsReader preferences = (PrefsReader) this.receiverValue;
                // The pairs are copied before the loop, and checkNotFrozen is called before the
                // first put, so nothing is written when it throws.
                PrefPair[] pairsCopy = (PrefPair[]) Arrays.copyOf(pairs, pairs.length);
                preferences.checkNotFrozen();
                for (PrefPair prefPair : pairsCopy) {
                    preferences.put(prefPair.key, prefPair.value);
                }
                return unit;
            case 1:
                CoroutineScope scope = (CoroutineScope) this.receiverValue;
                LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) captured;
                Lifecycle lifecycle = lifecycleScope.getLifecycle$lifecycle_common();
                // Lifecycle.State orders DESTROYED below INITIALIZED, so the observer is added
                // unless the lifecycle is already destroyed; in that case the scope's context is
                // cancelled.
                if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(lifecycleScope);
                    return unit;
                }
                CoroutineHelpers.cancel(scope.getCoroutineContext(), null);
                return unit;
            case 2:
                Iterable keys = ((PrefsReader) this.receiverValue).asMap().keySet();
                // collectionSizeOrDefault gives the key count as the initial capacity when keys is
                // a Collection, and 10 otherwise.
                ArrayList keyNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));
                for (PreferenceKey preferenceKey : (Iterable<PreferenceKey>) keys) {
                    keyNames.add(preferenceKey.name);
                }
                // true when every key is to be migrated or some requested key is still missing
                Set set = (Set) captured;
                // ALL_KEYS is matched by identity, not by content. Example: requested {"a","b"}
                // with stored [a] finds "a", misses "b" and returns true; requested {"a"} with
                // stored [a] runs out of keys and returns false; an empty set returns false.
                if (set != EmptySetHolder.ALL_KEYS) {
                    if (!set.isEmpty()) {
                        Iterator iterator = set.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                return Boolean.valueOf(z);
                            }
                        } while (keyNames.contains((String) iterator.next()));
                        z = true;
                    }
                } else {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 6:
                CoroutineScope coroutineScope = (CoroutineScope) this.receiverValue;
                throw null;
            case 15:
                // runs the block on the scope's dispatcher and blocks until it completes, retrying the wait when interrupted
                CoroutineContext scopeContext = ((CoroutineScope) this.receiverValue).getCoroutineContext();
                ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                // The scope must carry a ContinuationInterceptor; without one checkNotNull throws
                // a NullPointerException.
                CoroutineContext.Element element = scopeContext.get(interceptorKey);
                Intrinsics.checkNotNull(element);
                ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
                Object blockResult = interceptor;
                CompletableDeferred deferred = CoroutineHelpers.newDeferred();
                CoroutineStart undispatched = CoroutineStart.UNDISPATCHED;
                SuspendLambda block = (SuspendLambda) captured;
                ProducerCoroutine producer = new ProducerCoroutine(deferred, (Function2) block, null);
                CoroutineContext combinedContext = CoroutineHelpers.combineContexts(EmptyCoroutineContext.INSTANCE, interceptor, true);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The Default dispatcher is added only when the combined context is not Default
                // itself and holds no interceptor.
                CoroutineContext launchContext = combinedContext != defaultDispatcher && combinedContext.get(interceptorKey) == null ? combinedContext.plus(defaultDispatcher) : combinedContext;
                CoroutineStart defaultStart = CoroutineStart.DEFAULT;
                AbstractCoroutine coroutine = new LaunchedCoroutine(launchContext, true, 1);
                // UNDISPATCHED starts the block on the calling thread right away, before the wait
                // loop below checks the deferred.
                coroutine.start(undispatched, coroutine, producer);
                // While the deferred is unfinished, runBlocking waits on it with the interceptor;
                // an interrupt restarts the wait, and a normal return ends the method with
                // runBlocking's value. A deferred that is already complete is read with
                // getCompleted.
                while (!deferred.isCompleted()) {
                    try {
                        // lets the checked InterruptedException be caught below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        blockResult = CoroutineHelpers.runBlocking(interceptor, new DeferredAwaitTask(deferred, null, 16));
                    } catch (InterruptedException e) {
                        continue;
                    }
                    return blockResult;
                }
                blockResult = deferred.getCompleted();
                return blockResult;
            default:
                Severity severity = (Severity) this.receiverValue;
                Severity severity2 = (Severity) captured;
                // True only for a HighSeverity whose level is at most the captured level, e.g.
                // level 3 against 5 gives true and 6 against 5 gives false.
                return Boolean.valueOf(severity instanceof HighSeverity && severity.level <= severity2.level);
        }
    }
}
