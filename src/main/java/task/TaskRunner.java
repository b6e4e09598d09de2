/*
 * Packs a deferred job into a Runnable. The kind code picks which branch of run executes. The
 * three untyped slots carry that branch's inputs, and the branch casts them to the types it
 * expects. The jobs include player queue tracking, metric logging, emoji font loading,
 * work-processor bookkeeping and cancellation, HTTP callback delivery, web view script calls and
 * crash attribute storage. Each branch reads its slots and returns, so a kind paired with slots of
 * other types makes the casts throw ClassCastException when run.
 */
package task;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.view.View;
import android.window.SurfaceSyncGroup;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.measurement.g5_2;
import com.google.firebase.perf.session.SessionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import analytics.EventCollector;
import apicompat.SurfaceControlApi;
import apicompat.SurfaceSyncApi;
import appstate.AppStateTracker;
import callbacks.LoadCallback;
import cancel.WorkCanceller;
import collect.FrozenArrayList;
import collect.FrozenList;
import collect.FrozenListBuilder;
import collections.ListJoins;
import common.Checks;
import configdata.ConfigContainer;
import connector.EventConnector;
import connector.EventConnectorImpl;
import crash.AttributeStore;
import crash.CrashReporter;
import effects.SpecialEffectInfo;
import emoji.EmojiConfig;
import emoji.FontMetadataLoader;
import emoji.LoaderCallback;
import emoji.MetadataLoader;
import emojiinit.DeferredLoader;
import fonts.FontProviderFactory;
import functions.NullaryFunction;
import futures.Completer;
import futures.FutureHolder;
import gtasks.CompletionSource;
import http.EpgListener;
import http.EpgResult;
import http.HttpCall;
import ids.RandomGenerator;
import inject.LazyProvider;
import app.cache.Adapter;
import lang.Lambda;
import lang.NullChecks;
import messaging.IntentHandler;
import metrics.MetricsLoggerClient;
import metricsproto.CampaignMetadata;
import metricsproto.ImpressionEvent;
import metricsproto.InteractionEvent;
import metricsproto.MetricEvent;
import metricsproto.MetricEventBuilder;
import metricsproto.RenderEvent;
import model.ObjectPair;
import model.ProcessorHolder;
import model.WorkId;
import model.WorkSpecQueries;
import personalization.PersonalizationLogger;
import player.PeriodInfo;
import player.PlayerApi;
import queries.QueryFactory;
import roomdb.RoomQuery;
import roomdb.SqlDatabase;
import runnables.IndexedRunnable;
import source.PeriodId;
import stream.StreamController;
import stream.StreamRequest;
import stream.StreamRequestTask;
import stream.StreamSession;
import stream.TrackInfo;
import stream.TrackRegistry;
import surfacesync.SurfaceSyncHelper;
import tracking.QueueTracker;
import transition.AnimationInfo;
import transition.TransitionController;
import webbridge.BridgeAction;
import webbridge.BridgeWebView;
import work.ExecutionListener;
import work.WorkProcessor;
import work.WorkRuntime;
import work.WorkToken;
import work.WorkerWrapper;
import workapi.Logger;
import workapi.StartParams;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run: 0 to 18 each name one job, and any other value runs the work-name
     * cancellation query in the default branch.
     */
    public final int kind;
    /**
     * The meaning of the three slots depends on kind; each branch states the types it casts them
     * to.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Slots are taken in argument order with the kind last, so new TaskRunner(a, b, c, 9) runs
     * branch 9 with a as first.
     */
    public TaskRunner(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Logs a personalization assignment at most once per config key and choice: first is the
     * logger, second the key, third the fetched config container. Any missing piece stops it
     * without logging: empty metadata or configs, no entry for the key, or an empty choiceId.
     */
    private final void logPersonalization() {
        PersonalizationLogger logger = (PersonalizationLogger) this.first;
        String str = (String) this.second;
        ConfigContainer container = (ConfigContainer) this.third;
        ObjectPair state = logger.state;
        // When the lazy provider yields no connector, the method does nothing at all.
        EventConnector connector = (EventConnector) ((LazyProvider) state.first).get();
        if (connector != null) {
            JSONObject jSONObject = container.personalizationMetadata;
            if (jSONObject.length() < 1) {
                return;
            }
            JSONObject jSONObject2 = container.configs;
            if (jSONObject2.length() < 1) {
                return;
            }
            JSONObject optJSONObject = jSONObject.optJSONObject(str);
            if (optJSONObject == null) {
                return;
            }
            String optString = optJSONObject.optString("choiceId");
            if (optString.isEmpty()) {
                return;
            }
            // Skip when this choice was already logged for the key.
            synchronized (((Map) state.second)) {
                // The check and the put share one lock, so two concurrent runs for key k and
                // choice c1 cannot both log; a later c1 returns here, while c2 overwrites c1 and
                // is logged once.
                if (optString.equals(((Map) state.second).get(str))) {
                    return;
                }
                ((Map) state.second).put(str, optString);
            }
            Bundle bundle = new Bundle();
            bundle.putString("arm_key", str);
            bundle.putString("arm_value", jSONObject2.optString(str));
            bundle.putString("personalization_id", optJSONObject.optString("personalizationId"));
            // armIndex defaults to -1 when the entry lacks it.
            bundle.putInt("arm_index", optJSONObject.optInt("armIndex", -1));
            bundle.putString("group", optJSONObject.optString("group"));
            EventConnectorImpl connectorImpl = (EventConnectorImpl) connector;
            // Two events go out: first the assignment details, then a second event carrying only
            // the choiceId.
            connectorImpl.logEvent("fp", "personalization_assignment", bundle);
            Bundle bundle2 = new Bundle();
            bundle2.putString("_fpid", optString);
            connectorImpl.logEvent("fp", "_fpc", bundle2);
            return;
        }
    }

    /**
     * Waits for the worker's result future, then, under the processor lock, drops the worker from
     * the processor's table and tells every execution listener whether to reschedule. first is the
     * processor, second holds the future, third is the wrapper that ran.
     */
    private final void finishExecution() {
        boolean reschedule;
        WorkProcessor processor = (WorkProcessor) this.first;
        FutureHolder holder = (FutureHolder) this.second;
        WorkerWrapper wrapper = (WorkerWrapper) this.third;
        try {
            reschedule = ((Boolean) holder.future.get()).booleanValue();
        } catch (InterruptedException | ExecutionException unused) {
            // An interrupted wait or a failed future counts as a request to reschedule, so a
            // crashed worker still reports true.
            reschedule = true;
        }
        synchronized (processor.lock) {
            WorkId workId = RandomGenerator.idOf(wrapper.spec);
            String str = workId.workSpecId;
            WorkerWrapper current = processor.getWorker(str);
            // This is an identity comparison, so the entry is removed only while it is still this
            // wrapper; a different wrapper registered under the same id stays.
            if (current == wrapper) {
                processor.removeWorker(str);
            }
            Logger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + str + " executed; reschedule = " + reschedule);
            // Listeners are notified inside the lock, after any removal, in the iteration order of
            // the listener collection.
            Iterator it = processor.listeners.iterator();
            while (it.hasNext()) {
                ((ExecutionListener) it.next()).onExecuted(workId, reschedule);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // index starts at 0 and serves both as the IndexedRunnable argument in branch 8 and as the
        // loop counter in the default branch.
        int kind = this.kind;
        int index = 0;
        switch (kind) {
            case 0:
                // In branch 0, first holds the player side, second a builder of the period queue,
                // and third the period being read.
                PlayerHolder playerHolder = (PlayerHolder) this.first;
                FrozenListBuilder queueBuilder = (FrozenListBuilder) this.second;
                PeriodId readingPeriodId = (PeriodId) this.third;
                EventCollector collector = playerHolder.collector;
                FrozenArrayList queue = queueBuilder.build();
                QueueTracker tracker = collector.queueTracker;
                PlayerApi playerApi = collector.player;
                // These getClass calls only force a NullPointerException when the player or
                // tracker is null.
                playerApi.getClass();
                tracker.getClass();
                tracker.queue = FrozenList.copyOf(queue);
                // An empty queue leaves the playing and reading periods as they were; otherwise
                // the first queued period becomes the playing one, e.g. queue [p1, p2] gives
                // playing p1.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = (PeriodId) queue.get(0);
                    // Null check on the reading period before it is stored.
                    readingPeriodId.getClass();
                    tracker.readingPeriod = readingPeriodId;
                }
                // The current period is computed only when none is set yet, from the player,
                // queue, playing period and stored period info.
                if (((PeriodId) tracker.currentPeriod) == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPeriod(playerApi, (FrozenList) tracker.queue, (PeriodId) tracker.playingPeriod, (PeriodInfo) tracker.period);
                }
                // The timeline refresh runs on every call, even with an empty queue; the player
                // must be a PlayerImpl for the cast.
                tracker.updateTimeline(((PlayerImpl) playerApi).getCurrentTimeline());
                return;
            case 1:
                // Branch 1 hands all three slots to the session manager's static helper.
                SessionManager.b((SessionManager) this.first, (Context) this.second, (AppStateTracker) this.third);
                return;
            case 2:
                // Branch 2 loads emoji font metadata: first is the loader with the context, second
                // the callback, third the executor used for loading.
                DeferredLoader deferredLoader = (DeferredLoader) this.first;
                LoadCallback loadCallback = (LoadCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    EmojiConfig config = FontProviderFactory.create(deferredLoader.context);
                    if (config != null) {
                        MetadataLoader metadataLoader = (MetadataLoader) config.loader;
                        // The executor is set under the metadata loader's lock before load is
                        // called, so loading uses the executor from third.
                        synchronized (((FontMetadataLoader) metadataLoader).lock) {
                            ((FontMetadataLoader) metadataLoader).executor = threadPoolExecutor;
                        }
                        ((MetadataLoader) config.loader).load(new LoaderCallback(loadCallback, threadPoolExecutor));
                        return;
                    }
                    // A null config becomes this exception, which the catch below turns into a
                    // failure callback like any other error.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    // On any failure the callback receives the throwable and the executor from
                    // third is shut down.
                    loadCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 3:
                // Branches 3 to 5 differ only in which event goes into a new metric event
                // (interaction, impression or render, from second); each result is logged with the
                // campaign from third.
                MetricsLoggerClient client = (MetricsLoggerClient) this.first;
                InteractionEvent interaction = (InteractionEvent) this.second;
                CampaignMetadata campaign = (CampaignMetadata) this.third;
                MetricEventBuilder builder = MetricEvent.newBuilder();
                // copyOnWrite is called before the setter writes into the builder's instance in
                // place.
                builder.copyOnWrite();
                MetricEvent.setInteraction((MetricEvent) builder.instance, interaction);
                client.log(builder, campaign);
                return;
            case 4:
                MetricsLoggerClient client2 = (MetricsLoggerClient) this.first;
                ImpressionEvent impression = (ImpressionEvent) this.second;
                CampaignMetadata campaign2 = (CampaignMetadata) this.third;
                MetricEventBuilder builder2 = MetricEvent.newBuilder();
                builder2.copyOnWrite();
                MetricEvent.setImpression((MetricEvent) builder2.instance, impression);
                client2.log(builder2, campaign2);
                return;
            case 5:
                MetricsLoggerClient client3 = (MetricsLoggerClient) this.first;
                RenderEvent render = (RenderEvent) this.second;
                CampaignMetadata campaign3 = (CampaignMetadata) this.third;
                // Null check on the client, which branches 3 and 4 do not make.
                client3.getClass();
                MetricEventBuilder builder3 = MetricEvent.newBuilder();
                builder3.copyOnWrite();
                MetricEvent.setRender((MetricEvent) builder3.instance, render);
                client3.log(builder3, campaign3);
                return;
            case 6:
                // Branch 6 finishes a view animation: the container ends the view's transition
                // first, then the animation info is marked complete.
                final TransitionController transitionController = (TransitionController) this.first;
                final View view = (View) this.second;
                final SpecialEffectInfo animationInfo = (AnimationInfo) this.third;
                NullChecks.checkNotNull("this$0", transitionController);
                NullChecks.checkNotNull("$animationInfo", animationInfo);
                transitionController.container.endViewTransition(view);
                animationInfo.complete();
                return;
            case 7:
                logPersonalization();
                return;
            case 8:
                // In branch 8, first is the sync helper, second the surface view, and third the
                // callback run once the root surface is in a sync group.
                SurfaceSyncHelper syncHelper = (SurfaceSyncHelper) this.first;
                SurfaceView surfaceView = (SurfaceView) this.second;
                androidx.lifecycle.i0_2 onSynced = (androidx.lifecycle.i0_2) this.third;
                syncHelper.getClass();
                AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                // Without a root surface control nothing happens, and the callback from third is
                // not run either.
                if (rootSurfaceControl != null) {
                    SurfaceSyncGroup syncGroup = SurfaceSyncApi.newSyncGroup();
                    syncHelper.syncGroup = syncGroup;
                    // checkState fails if add returns false; the new group is already stored on
                    // the helper by then.
                    Checks.checkState(syncGroup.add(rootSurfaceControl, new IndexedRunnable(index)));
                    // The callback runs after the root surface joins the group and before the
                    // transaction is applied.
                    onSynced.run();
                    SurfaceControlApi.applyTransaction(rootSurfaceControl, androidx.lifecycle.n0_2.i());
                    return;
                }
                return;
            case 9:
                // Branch 9 delivers the result for the call held in the pair's second slot, unless
                // that call was canceled; a canceled call makes the listener get an IOException
                // with message Canceled instead.
                ObjectPair callPair = (ObjectPair) this.first;
                EpgListener eventListener = (EpgListener) this.second;
                EpgResult result = (EpgResult) this.third;
                HttpCall call = (HttpCall) callPair.second;
                if (call.canceler.isCanceled()) {
                    eventListener.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    eventListener.onResponse(call, result);
                    return;
                }
            case 10:
                // Branch 10 reports the throwable in third as a failure of the same call.
                ObjectPair callPair2 = (ObjectPair) this.first;
                EpgListener eventListener2 = (EpgListener) this.second;
                eventListener2.onFailure((HttpCall) callPair2.second, (Throwable) this.third);
                return;
            case 11:
                // Branch 11 handles a stream request's reply: second is the session id to store,
                // third the request whose track info, when present, is registered by track id.
                StreamRequestTask requestTask = (StreamRequestTask) this.first;
                StreamSession session = (StreamSession) requestTask.owner.session;
                StreamController streamController = session.controller;
                String locationHeader = (String) this.second;
                session.sessionId = locationHeader;
                TrackInfo unsupportedEncodingSN = ((StreamRequest) this.third).getTrackInfo();
                if (unsupportedEncodingSN != null) {
                    TrackRegistry registry = streamController.tracks;
                    int trackId = ((StreamRequest) this.third).getTrackId();
                    // Registering a track also marks the controller prepared; maybeFinish runs
                    // either way.
                    registry.loaders.byId.put(trackId, unsupportedEncodingSN);
                    streamController.prepared = true;
                }
                streamController.maybeFinish();
                return;
            case 12:
                // Branches 12 and 13 run a task only while the flag in first is unset, then finish
                // the completer in second. It gets null after a bridge action, or the function's
                // return value. A throwing task completes it exceptionally instead.
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
                Completer completer = (Completer) this.second;
                BridgeAction task = (BridgeAction) this.third;
                if (!atomicBoolean.get()) {
                    try {
                        task.execute();
                        completer.set(null);
                        return;
                    } catch (Throwable th2) {
                        completer.setException(th2);
                        return;
                    }
                }
                // If the flag is already set, the completer is left untouched.
                return;
            case 13:
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.first;
                Completer completer2 = (Completer) this.second;
                Lambda task2 = (Lambda) this.third;
                if (!atomicBoolean2.get()) {
                    try {
                        completer2.set(((NullaryFunction) task2).invoke());
                        return;
                    } catch (Throwable th3) {
                        completer2.setException(th3);
                        return;
                    }
                }
                return;
            case 14:
                finishExecution();
                return;
            // Branch 15 starts work for the token in second, with the parameters in third, on the
            // processor held by first.
            case 15:
                ((WorkProcessor) ((ProcessorHolder) this.first).processor).startWork((WorkToken) this.second, (StartParams) this.third);
                return;
            case 16:
                // Branch 16 calls a script function in the web view: second is the function name
                // and third the argument list, joined with commas.
                BridgeWebView webView = (BridgeWebView) this.first;
                String str4 = (String) this.second;
                List list = (ArrayList) this.third;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("javascript:");
                sb2.append(str4);
                sb2.append("(");
                sb2.append(ListJoins.joinToString(list, ",", null, null, null, 62));
                sb2.append(")");
                // For name f and arguments 1 and 2, the loaded URL is javascript:f(1,2).
                webView.loadUrl(sb2.toString());
                return;
            case 17:
                // Branch 17 stores the key in second with the value in third among the crash
                // reporter's custom keys.
                CrashReporter reporter = (CrashReporter) this.first;
                String str5 = (String) this.second;
                String str6 = (String) this.third;
                AttributeStore attributeStore = reporter.attributes;
                attributeStore.getClass();
                try {
                    ((Adapter) attributeStore.store.customKeys).tryInsert(str5, str6);
                    return;
                } catch (IllegalArgumentException e11) {
                    Context context = attributeStore.context;
                    if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                        throw e11;
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
                    return;
                }
            case 18:
                // Branch 18 handles the intent in second and always completes the source in third
                // with null, even when handling throws; in that case the exception still
                // propagates.
                IntentHandler intentHandler = (IntentHandler) this.first;
                Intent intent = (Intent) this.second;
                CompletionSource completion = (CompletionSource) this.third;
                try {
                    intentHandler.handleIntent(intent);
                    return;
                } finally {
                    completion.setResult(null);
                }
            default:
                // The default branch cancels every work spec linked to the name in second whose
                // state is not 2, 3 or 5, using the runtime in third; first is the database.
                WorkDatabase workDatabase = (WorkDatabase) this.first;
                String str7 = (String) this.second;
                WorkRuntime runtime = (WorkRuntime) this.third;
                WorkSpecQueries specQueries = workDatabase.B();
                specQueries.getClass();
                TreeMap map = RoomQuery.POOL;
                RoomQuery query = QueryFactory.acquire(1,
                        "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                query.bindString(1, str7);
                SqlDatabase database = specQueries.database;
                // The query is refused on the main thread, so this branch must run on a background
                // thread.
                database.assertNotMainThread();
                Cursor cursor = g5_2.z(database, query);
                ArrayList arrayList;
                // Ids are copied out before any cancelling, and the cursor and pooled query are
                // released in finally even if reading fails.
                try {
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                int size = arrayList.size();
                // Cancelling starts only after the cursor is closed; with no matching ids, nothing
                // is cancelled.
                while (index < size) {
                    Object obj2 = arrayList.get(index);
                    index++;
                    WorkCanceller.cancel(runtime, (String) obj2);
                }
                return;
        }
    }

    /**
     * Shortcut for branch 13: the flag, completer and function fill first, second and third.
     */
    public TaskRunner(AtomicBoolean atomicBoolean, Completer completer, NullaryFunction nullaryFunction) {
        this.kind = 13;
        this.first = atomicBoolean;
        this.second = completer;
        this.third = nullaryFunction;
    }
}
