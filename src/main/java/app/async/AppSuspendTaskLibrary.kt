// Library code that was merged into app.async.AppSuspendTask (kotlinx ChannelFlow produce, ads
// MeasurementManager, WorkManager launchFuture/WorkerWrapper/constraint trackers, Room/coroutines
// blocking helpers, DataStoreImpl data/updateData/MulticastFileObserver), moved here unchanged. Not compiled.
package app.async

import android.net.Uri
import app.base.NetworkListener
import app.network.NetworkStatus
import android.view.InputEvent
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.data.ConstraintCollector
import app.data.FlowStage
import app.data.LaunchedTask
import app.data.StageLambda
import app.data.StateLambda
import app.tasks.FlowMapper
import app.tasks.ForegroundTask
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext

/**
 * Each instance carries a kind number, passed last to the four-argument constructor, and the when
 * below picks the suspend routine by that number. The secondary constructors fix the kind at 14, 6
 * or 16.
 */
class AppSuspendTask {
    constructor(deferred: CompletableDeferred<Any?>, block: suspend CoroutineScope.() -> Any?) :
        this(null, deferred, block, 14)

    constructor(block: suspend CoroutineScope.() -> Any?, completer: CallbackToFutureAdapter.Completer<Any?>) :
        this(null, block, completer, 6)

    constructor(dataStore: y0.z_2, block: suspend (Any?) -> Any?) : this(null, dataStore, block, 16)

            /**
             * Each branch casts scope, receiver and arguments to the types its routine needs. A
             * wrong pairing of kind and arguments throws `ClassCastException`.
             */
            4 -> emitProduced(scope as CoroutineScope, firstArg as FlowCollector<Any?>, secondArg as ChannelFlow<Any?>)
            5 -> registerSource(receiver as o4.a_2, firstArg as Uri, secondArg as InputEvent?)
            6 -> completeFuture(
                scope as CoroutineScope,
                firstArg as suspend CoroutineScope.() -> Any?,
                secondArg as CallbackToFutureAdapter.Completer<Any?>,
            )
            7 -> runWorker(receiver as p5.b0_2, firstArg as o5.s_2, secondArg as y5.o_2)
            11 -> trackNetworkRequest(scope as ProducerScope<Any?>, firstArg as o5.d_2, secondArg as t5.e_2)
            12 -> listenConstraints(receiver as qg.o_2, firstArg as x5.o_2, secondArg as t5.g_2)
            13 -> storeResult(firstArg as Ref.ObjectRef<Any?>, secondArg as v4.u_2)
            14 -> completeDeferred(
                scope as CoroutineScope,
                firstArg as CompletableDeferred<Any?>,
                secondArg as suspend CoroutineScope.() -> Any?,
            )
            /**
             * Kind 15 reads only scope and `secondArg`; `firstArg` is ignored.
             */
            15 -> emitData(scope as FlowCollector<Any?>, secondArg as y0.z_2)
            16 -> enqueueUpdate(scope as CoroutineScope, firstArg as y0.z_2, secondArg as suspend (Any?) -> Any?)
            else -> observeFile(scope as ProducerScope<Unit>, secondArg as File)
    /**
     * Produces into a channel built from the flow's capacity and overflow setting. The producer
     * runs in the scope's context combined with the flow's context, and every element is forwarded
     * to the collector until the channel closes.
     */
    private suspend fun emitProduced(scope: CoroutineScope, collector: FlowCollector<Any?>, flow: ChannelFlow<Any?>) {
        // -3 asks for the default buffer, which the producer channel gets as -2
        val capacity = if (flow.capacity == -3) -2 else flow.capacity
        val channel = Channel<Any?>(capacity, flow.onBufferOverflow)
        val producer = kf.p_2(scope.newCoroutineContext(flow.context), channel)
        // With `CoroutineStart.ATOMIC` the producer cannot be cancelled before it starts running,
        // so its block always begins.
        producer.d0(CoroutineStart.ATOMIC, producer, LaunchedTask(flow, null, 13))
        collector.emitAll(producer)
    }

    private suspend fun registerSource(manager: o4.a_2, uri: Uri, event: InputEvent?) {
        manager.a.e(uri, event)
    }

    /**
     * Completes the completer with the block's value on success, as cancelled on
     * `CancellationException`, and with the exception otherwise. Coroutine cancellation is the
     * same `java.util.concurrent` type on the JVM, so it takes the cancelled path. That catch must
     * stay before the `Throwable` catch.
     */
    private suspend fun completeFuture(
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Any?,
        completer: CallbackToFutureAdapter.Completer<Any?>,
    ) {
        try {
            completer.set(block(scope))
        } catch (e: CancellationException) {
            completer.setCancelled()
        } catch (e: Throwable) {
            completer.setException(e)
        }
    }

    /**
     * Below API 31, and only when `workSpec.q` is true, `ForegroundTask` runs to completion on a
     * dispatcher made from `runner.d.A` before the start is logged. Otherwise the worker result is
     * handed on directly.
     */
    private suspend fun runWorker(runner: p5.b0_2, worker: o5.s_2, foregroundUpdater: y5.o_2): Any? {
        val workSpec = runner.a
        if (workSpec.q && Build.VERSION.SDK_INT < 31) {
            val mainThreadExecutor = runner.d.A as f7.q_2
            withContext(
                mainThreadExecutor.asCoroutineDispatcher(),
                ForegroundTask(worker, workSpec, foregroundUpdater, runner.b, null, 5),
            )
        }
        o5.t_2.e().a(p5.c0_2.a, "Starting work for " + workSpec.c)
        return p5.c0_2.a(worker.b(), worker)
    }

    /**
     * With no request from the constraints, the channel is closed at once and the collector
     * completes without receiving any state. Otherwise a job is launched in the scope and wrapped
     * with it into the state listener.
     */
    private suspend fun trackNetworkRequest(scope: ProducerScope<Any?>, constraints: o5.d_2, controller: t5.e_2) {
        val request = constraints.a()
        if (request == null) {
            scope.channel.close()
            return
        }
        val timeoutJob = scope.launch(block = LaunchedTask(controller, scope, null, 28))
        val onStateChanged = n4.a_2(timeoutJob, 2, scope)
        val unregister = if (Build.VERSION.SDK_INT >= 30) {
            val sharedCallback = t5.h_2.a
            val manager = controller.a
            synchronized(t5.h_2.b) {
                val requests = t5.h_2.c
                // Checked under the lock, so the shared default callback is registered once, by
                // the first listener. For example, an empty map gets its first entry and a
                // registration, while a second request only adds an entry.
                val wasEmpty = requests.isEmpty()
                requests[onStateChanged] = request
                if (wasEmpty) {
                    o5.t_2.e().a(t5.j.a, "NetworkRequestConstraintController register shared callback")
                    manager.registerDefaultNetworkCallback(sharedCallback)
                }
                o5.t_2.e().a(t5.j.a, "NetworkRequestConstraintController send initial capabilities")
                // the capabilities are fetched once and then reused
                val capabilities = if (t5.h_2.e) {
                    t5.h_2.d
                } else {
                    manager.getNetworkCapabilities(manager.activeNetwork).also {
                        t5.h_2.d = it
                        t5.h_2.e = true
                    }
                }
                // A new listener gets a state right away. It receives `t5.a_2.a` when the cached
                // capabilities satisfy its request, and `t5.b_2(7)` when they do not.
                onStateChanged.a(if (request.canBeSatisfiedBy(capabilities)) t5.a_2.a else t5.b_2(7))
            }
            t5.d_2(onStateChanged, manager, sharedCallback, 1)
        } else {
            val manager = controller.a
            val callback = s6.s_2(onStateChanged)
            val registered = Ref.BooleanRef()
            try {
                o5.t_2.e().a(t5.j.a, "NetworkRequestConstraintController register callback")
                manager.registerNetworkCallback(request, callback)
                registered.element = true
            } catch (e: RuntimeException) {
                // Matched by class-name suffix: any `RuntimeException` whose name ends in
                // `TooManyRequestsException` is logged and absorbed, and every other one is
                // rethrown.
                if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                    throw e
                }
                o5.t_2.e().b(t5.j.a, "NetworkRequestConstraintController couldn't register callback", e)
                // Sends the same value the API 30+ path sends for an unsatisfied request, so the
                // listener is not left without a state.
                onStateChanged.a(t5.b_2(7))
            }
            // `registered` stays false when registration failed, and that flag goes into the
            // unregister object.
            t5.d_2(registered, manager, callback, 0)
        }
        // Suspends until the producer is closed or cancelled, then runs the handler built around
        // the unregister object.
        scope.awaitClose(c1.e_2(unregister))
    }

    private suspend fun listenConstraints(tracker: qg.o_2, workSpec: x5.o_2, listener: t5.g_2) {
        // Collects the tracker's flow for this work spec until the collection is cancelled.
        tracker.o(workSpec).collect(ConstraintCollector(listener, 4, workSpec))
    }

    private suspend fun storeResult(target: Ref.ObjectRef<Any?>, source: v4.u_2) {
        // Calls `source.a()` once and stores the result in the shared ref.
        target.element = source.a()
    }

    private suspend fun completeDeferred(
        scope: CoroutineScope,
        deferred: CompletableDeferred<Any?>,
        block: suspend CoroutineScope.() -> Any?,
    ) {
        // `runCatching` catches every `Throwable`, including `CancellationException`, so the
        // deferred always ends up completed, with a failure in that case.
        deferred.completeWith(runCatching { block(scope) })
    }

    private suspend fun emitData(collector: FlowCollector<Any?>, dataStore: y0.z_2) {
        // Reads the current state in the store's own coroutine context. Only the `y0.c_2` branch
        // emits a value and goes on to the update flow. The `y0.j0_2` branch returns with nothing
        // emitted, and the other two branches throw.
        val state = withContext(dataStore.c.coroutineContext, y0.l_2(dataStore, null, 2)) as y0.b1_2
        when (state) {
            is y0.c_2 -> collector.emit(state.b)
            is y0.c1_2 -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            is y0.t0_2 -> throw state.b
            is y0.j0_2 -> return
        }
        // Builds the follow-up flow from the store, seeded with the state just read. The collector
        // then keeps receiving from it.
        val updates = lf.m_2(
            FlowMapper(
                3,
                FlowStage(
                    FlowStage(FlowStage(y0.l_2(dataStore, null, 0), 1, dataStore.h.a), 4, StageLambda(2, null, 2)),
                    3,
                    StateLambda(state, null, 16),
                ),
            ),
            y0.m_2(dataStore, null),
        )
        // Returns only when the update flow completes or the collection is cancelled.
        collector.emitAll(updates)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun enqueueUpdate(
        scope: CoroutineScope,
        dataStore: y0.z_2,
        transform: suspend (Any?) -> Any?,
    ): Any? {
        // The caller suspends on this ack until the queued update completes it.
        val ack = CompletableDeferred<Any?>()
        val update = y0.l0(transform, ack, dataStore.h.b(), scope.coroutineContext)
        val actor = dataStore.l
        // `trySend` never suspends. A closed channel throws its close cause, or
        // `ClosedSendChannelException` when it was closed without one. The `check` then turns any
        // other failed send into `IllegalStateException`.
        val result = (actor.y as Channel<Any?>).trySend(update)
        if (result.isClosed) {
            throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
        }
        check(result.isSuccess)
        // the first pending message starts the consumer
        if (((actor.z as v7.e_2).x as AtomicInteger).getAndIncrement() == 0) {
            (actor.w as CoroutineScope).launch(block = v4.f_2(actor, null, 6))
        }
        // Suspends until the ack is completed. It returns the completed value, or rethrows if the
        // ack was completed exceptionally.
        return ack.await()
    }

    /**
     * Watches the file's parent directory. Listeners share one observer per canonical path in
     * `y0.s0_2.c`, changed only while holding `y0.s0_2.b`.
     */
    private suspend fun observeFile(scope: ProducerScope<Unit>, file: File) {
        val listener = n4.a_2(file, 3, scope)
        // `parentFile!!` throws `NullPointerException` for a file with no parent, such as
        // `File("data.pb")`. The canonical path resolves ".." and links, so two spellings of one
        // directory share an observer.
        val path = file.parentFile!!.canonicalFile.path
        synchronized(y0.s0_2.b) {
            val observers = y0.s0_2.c
            val observer = observers.getOrPut(path) { y0.s0_2(path) }
            observer.a.add(listener)
            // A size of 1 after the add means this is the first listener, and only then does
            // watching start. Later listeners join the running observer.
            if (observer.a.size == 1) {
                observer.startWatching()
            }
        }
        val handle = jf.d_2(path, 1, listener)
        // One `Unit` is sent right away, so a collector gets a signal before any file event.
        scope.send(Unit)
        // On close or cancel, the handler built from `handle` runs.
        scope.awaitClose(c1.e_2(4, handle))
    }
}

// Kind 2 of AppSuspendTask (a network status producer; nothing in the tree starts it), moved here
// unchanged by H6 (its branch of invoke's when, then the function; its imports are at the top).
            2 -> reportNetworkAvailable(receiver as ProducerScope<NetworkStatus>, firstArg as x5.l_2, secondArg as Network)

    /**
     * Sends `AVAILABLE` first and then passes the network to the `NetworkListener` held by
     * `holder`. `send` can suspend while the channel is full, which delays that call.
     */
    private suspend fun reportNetworkAvailable(scope: ProducerScope<NetworkStatus>, holder: x5.l_2, network: Network) {
        scope.send(NetworkStatus.AVAILABLE)
        (holder.y as NetworkListener).onAvailable(network)
    }

