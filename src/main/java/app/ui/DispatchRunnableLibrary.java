// Library code the shrinker merged into DispatchRunnable (Crashlytics, Firebase Perf, Media3,
// WorkManager, datatransport, Play services), moved here unchanged: its imports, the crash
// constructor and kinds 1 to 6, 8 to 21 and the default. The app calls the libraries themselves.
// Stays out of the build (build-excluded.txt).

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Surface;
import com.google.firebase.perf.metrics.AppStartTrace;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import analytics.EventTime;
import analytics.Manager;
import audio.AudioManagerHolder;
import common.Update;
import constraints.Listener;
import core.Pair;
import crash.CrashController;
import crash.CrashReporter;
import crash.OpenSession;
import databinding.ActivityMainMenuBinding;
import events.SessionEvent;
import executors.SerialExecutor;
import handlers.IntentHandler;
import handlers.VideoEventDispatcher;
import holders.ApiRequest;
import holders.ValueHolder;
import internal.Intrinsics;
import loaders.ValueLoader;
import mediautil.ConditionVariable;
import mediautil.DeferredUpdate;
import mediautil.HandlerWrapper;
import mediautil.NetworkConstants;
import mediautil.NetworkMonitor;
import mediautil.NetworkTelephonyCallback;
import mediautil.ResultConsumer;
import metrics.ProcessState;
import metrics.TraceMetric;
import metrics.TraceMetricBuilder;
import perf.PerfPreferences;
import persistence.EventStore;
import player.Controller;
import player.PlaybackStarter;
import player.Session;
import player.Step;
import task.SurfaceListener;
import player.Transform;
import priorities.Priority;
import receivers.ConnectivityReceiver;
import report.EventTracker;
import report.NonFatalEvent;
import reports.ReportQueue;
import runtime.TransportContext;
import runtime.TransportRuntime;
import source.MediaPeriodId;
import source.SessionHandler;
import spherical.SphericalSurfaceView;
import tasks.ResultSource;
import trackers.StateTracker;
import transport.TransportHolder;
import video.VideoOutputController;
import viewholders.ViewHolder;
import work.WorkController;
import workutil.WorkCanceller;

    /**
     * Fixes kind 4 and stores the controller and the throwable as target and payload, which is the
     * pair the kind 4 branch below casts back.
     */
    public DispatchRunnable(final CrashController controller, final Throwable throwable) {
        this.kind = 4;
        final Map<String, String> emptyMap = Collections.emptyMap();
        this.target = controller;
        this.payload = throwable;
    }

        /**
         * Each kind decides what target and payload hold. Every branch casts both to the types its
         * kind expects, so a pair built for one kind but run under another fails with a
         * ClassCastException. Every branch ends in return, so no case falls through into the next.
         */
        switch (kind) {
            case 21: {
                final ReportQueue reportQueue = (ReportQueue) this.target;
                final CountDownLatch countDownLatch = (CountDownLatch) this.payload;
                try {
                    final TransportHolder transport = reportQueue.transport;
                    final Priority priority = Priority.HIGHEST;
                    // The upload runs at HIGHEST priority on the context returned by withPriority.
                    // A failure anywhere in these steps, including the casts, is swallowed by the
                    // catch below.
                    final TransportContext transportContext = ((TransportContext) transport.context).withPriority(priority);
                    TransportRuntime.getInstance().uploader.upload(transportContext, 1);
                } catch (Exception ex) {
                    // upload failures are ignored; the latch is released either way
                }
                countDownLatch.countDown();
                return;
            }
            case 20: {
                final SphericalSurfaceView view = (SphericalSurfaceView) this.target;
                final SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                // The old texture and surface are read before the fields are overwritten, so they
                // can still be released after the swap.
                final SurfaceTexture oldTexture = view.surfaceTexture;
                final Surface oldSurface = view.surface;
                final Surface surface = new Surface(surfaceTexture);
                view.surfaceTexture = surfaceTexture;
                view.surface = surface;
                // Every registered listener's player is switched to the new surface before the old
                // texture and surface are released below.
                for (final SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) view.listeners) {
                    listener.player.setVideoOutput(surface);
                }
                // Either old value may be null, and then there is nothing to release for it.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            case 19: {
                final WorkController workController = (WorkController) this.target;
                // WorkCanceller.cancel receives the UUID's string form, after a not-null check on
                // that string.
                final String id = ((UUID) this.payload).toString();
                Intrinsics.checkNotNullExpressionValue("id.toString()", id);
                WorkCanceller.cancel(workController, id);
                return;
            }
            case 18: {
                final VideoEventDispatcher dispatcher = (VideoEventDispatcher) this.target;
                final Session session = (Session) this.payload;
                // empty block only synchronizes with writers of the session
                synchronized (session) {
                }
                final SurfaceListener surfaceListener = (SurfaceListener) dispatcher.listener;
                final String deviceInfo = NetworkConstants.deviceInfo;
                final Manager manager = surfaceListener.player.analyticsCollector;
                // The event time is built for the period the queue tracker reports as playing. The
                // session is then wrapped in a Step with code 11 and sent under event code 1020.
                final EventTime eventTime = manager.createEventTime((MediaPeriodId) manager.queueTracker.playingPeriodId);
                manager.sendEvent(eventTime, 1020, new Step(eventTime, session, 11));
                return;
            }
            case 17: {
                final VideoEventDispatcher dispatcher = (VideoEventDispatcher) this.target;
                final Update update = (Update) this.payload;
                final SurfaceListener surfaceListener = (SurfaceListener) dispatcher.listener;
                final String deviceInfo = NetworkConstants.deviceInfo;
                final Controller player = surfaceListener.player;
                // The new size is stored on the player before the listeners are told, so a
                // listener that reads videoSize while it handles event 25 sees the update.
                player.videoSize = update;
                player.listeners.sendEvent(25, new PlaybackStarter(update));
                return;
            }
            case 16: {
                final ViewHolder viewHolder = (ViewHolder) this.target;
                // Hands the size update from the view holder's controller straight to that
                // controller's listener.
                final Update update = (Update) this.payload;
                ((VideoOutputController) viewHolder.controller).listener.onVideoSizeChanged(update);
                return;
            }
            case 15: {
                final PerfPreferences perfPreferences = (PerfPreferences) this.target;
                final Context context = (Context) this.payload;
                // This is a lazy one-time setup. The preferences are opened only while the field
                // is still null. A null context leaves them unset, so a later call can try again.
                // Mode 0 is Context.MODE_PRIVATE.
                if (perfPreferences.preferences == null && context != null) {
                    perfPreferences.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            }
            case 14: {
                final ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) this.target;
                final Context context = (Context) this.payload;
                final NetworkMonitor monitor = (NetworkMonitor) connectivityReceiver.owner;
                final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // maps the active network to a network type code; unknown cases end up as 0
                resolved: {
                    unresolved: {
                        if (connectivityManager != null) {
                            NetworkInfo activeNetworkInfo;
                            try {
                                // A SecurityException while reading the active network jumps to
                                // the fallback code 0 and does not fail the receiver.
                                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            } catch (SecurityException e) {
                                break unresolved;
                            }
                            // No active network, or one that is not connected, gives code 1.
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                networkType = 1;
                                break resolved;
                            }
                            // Types 0, 4 and 5 skip this block and are classed by subtype below.
                            // Type 1 leaves networkType as it was, type 6 gives 5, type 9 gives 7
                            // and any other type gives 8. Example: type 9 passes 9 != 0 and 9 !=
                            // 1, is neither 4 nor 5, is not 6 and equals 9, so networkType becomes
                            // 7.
                            int type = activeNetworkInfo.getType();
                            if (type != 0) {
                                if (type == 1) {
                                    break resolved;
                                }
                                if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        if (type != 9) {
                                            networkType = 8;
                                            break resolved;
                                        }
                                        networkType = 7;
                                        break resolved;
                                    }
                                    networkType = 5;
                                    break resolved;
                                }
                            }
                            // Subtypes 1 and 2 give 3, the listed middle range gives 4 and 13
                            // gives 5. Subtype 18 leaves networkType as it was, and unlisted
                            // values give 6. Subtype 20 gives 9 only on API 29 and up. Below that,
                            // the plain break leaves the switch but not the resolved block, so
                            // control falls out of both blocks to networkType = 0.
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break resolved;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break resolved;
                                case 13:
                                    networkType = 5;
                                    break resolved;
                                case 18:
                                    break resolved;
                                case 20:
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        networkType = 9;
                                        break resolved;
                                    }
                                    break;
                                default:
                                    networkType = 6;
                                    break resolved;
                            }
                        }
                    }
                    networkType = 0;
                }
                // On API 31 and up, code 5 is not passed to updateState here. Instead a telephony
                // callback wrapping the monitor is registered on the monitor's executor and then
                // unregistered. If either telephony call throws a RuntimeException, the monitor
                // falls back to updateState(5). Every other combination reports networkType
                // directly.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        telephonyManager.getClass();
                        final NetworkTelephonyCallback networkTelephonyCallback = new NetworkTelephonyCallback(monitor);
                        telephonyManager.registerTelephonyCallback(monitor.executor, networkTelephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(networkTelephonyCallback);
                    } catch (RuntimeException ex) {
                        monitor.updateState(5);
                    }
                } else {
                    monitor.updateState(networkType);
                }
                return;
            }
            case 13: {
                final NetworkMonitor networkMonitor = (NetworkMonitor) this.target;
                final Context context = (Context) this.payload;
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Each call registers a new ConnectivityReceiver, built with kind 5 around the
                // monitor, for connectivity change broadcasts.
                context.registerReceiver(new ConnectivityReceiver(5, networkMonitor), intentFilter);
                return;
            }
            case 12: {
                final ValueHolder valueHolder = (ValueHolder) this.target;
                // The transform is applied to the current value and the result is stored back
                // before any posting, so the holder is updated even if the post below is skipped.
                final Object value = valueHolder.value = ((Transform) this.payload).apply(valueHolder.value);
                final DeferredUpdate update = new DeferredUpdate(valueHolder, value, 1);
                final HandlerWrapper handlerWrapper = (HandlerWrapper) valueHolder.target;
                // The update is posted only while the handler's looper thread is alive. Once that
                // thread has ended, the new value is still stored but no DeferredUpdate is
                // delivered.
                if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(update);
                }
                return;
            }
            case 11: {
                final Iterable iterable = (List) this.target;
                final StateTracker tracker = (StateTracker) this.payload;
                // Every listener in the list receives the same currentState read from the tracker,
                // in list order.
                for (final Listener listener : (Iterable<Listener>) iterable) {
                    listener.onChanged(tracker.currentState);
                }
                return;
            }
            case 10: {
                final ApiRequest apiRequest = (ApiRequest) this.target;
                final List list = (List) this.payload;
                ((EventTracker) apiRequest.tracker).track((String) apiRequest.endpoint, list);
                return;
            }
            case 9: {
                final Context context = (Context) this.target;
                final ConditionVariable condition = (ConditionVariable) this.payload;
                // The audio manager is stored before the condition opens, so a thread blocked on
                // the condition sees the field already set when it wakes.
                AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
                condition.open();
                return;
            }
            case 8: {
                final Runnable runnable = (Runnable) this.target;
                final SerialExecutor serialExecutor = (SerialExecutor) this.payload;
                // The finally block schedules the next task even when this one throws, so one
                // failing runnable does not stall the serial executor's queue.
                try {
                    runnable.run();
                } finally {
                    serialExecutor.scheduleNext();
                }
                return;
            }
            case 6: {
                final ValueLoader loader = (ValueLoader) this.target;
                final ResultSource resultSource = (ResultSource) this.payload;
                // The result source is completed one way or the other: with the loaded value, or
                // with the exception if loading or setting the result throws.
                try {
                    resultSource.setResult(loader.load());
                } catch (Exception ex) {
                    resultSource.task.setException(ex);
                }
                return;
            }
            case 5: {
                ((IntentHandler) this.target).onIntent((Intent) this.payload);
                return;
            }
            case 4: {
                final CrashController crashController = (CrashController) this.target;
                final Throwable throwable = (Throwable) this.payload;
                final Map emptyMap = Collections.EMPTY_MAP;
                final CrashReporter reporter = crashController.reporter;
                final Thread currentThread = Thread.currentThread();
                reporter.getClass();
                final long currentTimeMillis = System.currentTimeMillis();
                final OpenSession openSession = reporter.openSession;
                // A non-fatal event is written only when no open session is active, meaning
                // openSession is null or its active flag is false. When a session is active, the
                // throwable is not persisted by this branch.
                if (openSession == null || !openSession.active.get()) {
                    // The timestamp is in whole seconds by integer division: for example, 12,345
                    // ms gives 12.
                    final long timestampSeconds = currentTimeMillis / 1000L;
                    final String currentSessionId = reporter.currentSessionId();
                    // Without a current session id there is nothing to attach the event to, so
                    // only a warning is logged.
                    if (currentSessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        final NonFatalEvent event = new NonFatalEvent(currentSessionId, timestampSeconds, emptyMap);
                        final EventStore eventStore = reporter.eventStore;
                        eventStore.getClass();
                        final String concat = "Persisting non-fatal event for session ".concat(currentSessionId);
                        // The verbose message is logged only when the FirebaseCrashlytics tag
                        // allows level 2, which is Log.VERBOSE.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", concat, null);
                        }
                        // The event is stored together with the throwable, the thread that ran
                        // this branch and the type "error".
                        eventStore.persist(throwable, currentThread, "error", event, false);
                    }
                }
                return;
            }
            case 3: {
                ((CrashReporter) this.target).doOpenSession((String) this.payload, Boolean.FALSE);
                return;
            }
            case 2: {
                ((SessionHandler) this.target).applyEvent((SessionEvent) this.payload);
                return;
            }
            case 1: {
                ((ResultConsumer) this.target).accept(this.payload);
                return;
            }
            default: {
                // Any kind not listed above lands here, so the target must be an AppStartTrace and
                // the payload a TraceMetricBuilder. The builder's result, cast to TraceMetric, is
                // passed on with the FOREGROUND_BACKGROUND process state.
                final AppStartTrace appStartTrace = (AppStartTrace) this.target;
                final com.google.protobuf.n_2 builder = (TraceMetricBuilder) this.payload;
                appStartTrace.x.c((TraceMetric) builder.i(), ProcessState.FOREGROUND_BACKGROUND);
                return;
            }
        }
