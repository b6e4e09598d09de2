/*
 * Runs one of several small actions chosen by `taskId` on `taskTarget`, with `invoke()` casting
 * the target to the type each case expects. The actions include opening a SQLite helper, making a
 * random UUID string, running a worker, resetting and rescheduling jobs, running a `Runnable` or
 * `Callable`, opening an in-memory database and sending an HTTP/2 ping. Any id without its own
 * case falls through to the player-plugin branch at the end. Every throwable, checked or not,
 * leaves `invoke()` unchanged through `rethrow`. Callers must pair each id with a target of the
 * matching type, or the cast throws `ClassCastException`.
 */
package androidx.lifecycle;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.webkit.WebChromeClient;

import androidx.work.impl.WorkDatabase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import identity.IdGenerator;

// Library code merged into AppCallback by the shrinker (Lifecycle, SQLite open helper, WorkManager, Room,
// OkHttp HTTP/2, a WebView callback, a player plugin), moved out unchanged and left out of the
// build; the app uses the served libraries.
public final class AppCallbackLibrary implements functions.NullaryFunction {
    /**
     * Selects the case in `invoke()`. Ids 4, 5, 10, 11, 13, 14 and any id above 20 or below 0 all
     * reach the final player-plugin branch.
     */
    public final int taskId;
    /**
     * Cast by each case to its own type, so it must match `taskId`. A mismatch throws
     * `ClassCastException`, which `rethrow` passes on unchanged.
     */
    public final Object taskTarget;

    public AppCallbackLibrary(int taskId, Object taskTarget) {
        this.taskId = taskId;
        this.taskTarget = taskTarget;
    }

    @Override
    public final Object invoke() {
        try {
            int id = this.taskId;
            lang.Unit unit = lang.Unit.a;
            Object task = this.taskTarget;
            switch(id) {
                case 0:
                    ((f_2) task).m = null;
                    return unit;
                case 1:
                    return s0_2.e((a1_2) task);
                case 2:
                    ((components.BaseActivity) task).reportFullyDrawn();
                    // Returns null here, while the other side-effect cases return the value held
                    // in `unit`.
                    return null;
                case 3:
                    SQLiteOpenHelper openHelper;
                    sqlite.FrameworkHelper frameworkHelper = (sqlite.FrameworkHelper) task;
                    String str = frameworkHelper.name;
                    dbsupport.DatabaseRef databaseRef;
                    // Only a non-null name with `useNoBackupDirectory` set is moved under the
                    // no-backup directory. For example, "work.db" becomes the absolute path of
                    // noBackupFilesDir/work.db. A null name, or the flag off, passes the name
                    // through as given.
                    if (str != null && frameworkHelper.useNoBackupDirectory) {
                        Context context = frameworkHelper.context;
                        runtime.Intrinsics.e("context", context);
                        File noBackupFilesDir = context.getNoBackupFilesDir();
                        runtime.Intrinsics.d("getNoBackupFilesDir(...)", noBackupFilesDir);
                        File file = new File(noBackupFilesDir, str);
                        Context context2 = frameworkHelper.context;
                        String absolutePath = file.getAbsolutePath();
                        databaseRef = new dbsupport.DatabaseRef(21);
                        openHelper = new sqlite.OpenHelper(context2, absolutePath, databaseRef, frameworkHelper.callback, frameworkHelper.allowDataLossOnRecovery);
                    } else {
                        Context context2 = frameworkHelper.context;
                        databaseRef = new dbsupport.DatabaseRef(21);
                        openHelper = new sqlite.OpenHelper(context2, frameworkHelper.name, databaseRef, frameworkHelper.callback, frameworkHelper.allowDataLossOnRecovery);
                    }
                    // Set on the helper before it is returned, so the mode is in place before the
                    // database is first opened.
                    openHelper.setWriteAheadLoggingEnabled(frameworkHelper.writeAheadLoggingEnabled);
                    return openHelper;
                // Returns the UUID in its standard text form: 36 characters, hex groups of
                // 8-4-4-4-12 joined by dashes. The generator's `getClass()` call only makes a null
                // target throw `NullPointerException`.
                case 6:
                    ((IdGenerator) task).getClass();
                    UUID randomUUID = UUID.randomUUID();
                    runtime.Intrinsics.d("randomUUID(...)", randomUUID);
                    UUID id2 = randomUUID;
                    String uuid = id2.toString();
                    runtime.Intrinsics.d("toString(...)", uuid);
                    return uuid;
                case 7:
                    workimpl.WorkerRunner workerWrapper = (workimpl.WorkerRunner) task;
                    // `getClass()` makes a null runner fail with `NullPointerException` before
                    // `process` is reached.
                    workerWrapper.getClass();
                    worktrace.RunnerSupport.process(workerWrapper);
                    return unit;
                case 8:
                    JobScheduler jobScheduler;
                    // Three steps in order: cancel the jobs pending in `JobScheduler`, run the
                    // reset statement of the work-spec store, then hand configuration, database
                    // and schedulers to `SchedulerDispatch`. Scheduling therefore begins only
                    // after both earlier steps have finished.
                    workimpl.WorkManagerCore workManager = (workimpl.WorkManagerCore) task;
                    WorkDatabase database = workManager.database;
                    int sdkInt = Build.VERSION.SDK_INT;
                    Context context3 = workManager.context;
                        String str2 = jobs.SystemJobHelper.TAG;
                        // From API 34 up, every job of the scheduler from `getWorkScheduler` is
                        // also cancelled, on top of the per-id cancels below.
                        if (sdkInt >= 34) {
                            jobs.JobSchedulerCompat.getWorkScheduler(context3).cancelAll();
                        }
                        jobScheduler = (JobScheduler) context3.getSystemService("jobscheduler");
                        ArrayList pendingJobs = jobs.SystemJobHelper.getPendingJobs(context3, jobScheduler);
                        // A null or empty pending list skips the loop. Otherwise each job is
                        // cancelled by its own id.
                        if (pendingJobs != null && !pendingJobs.isEmpty()) {
                            int size = pendingJobs.size();
                            for (int i = 0; i < size; i++) {
                                jobs.SystemJobHelper.cancelJob(jobScheduler, ((JobInfo) pendingJobs.get(i)).getId());
                            }
                        }
                        storage.WorkSpecStore workSpecStore = database.B();
                        room.RoomDatabase roomDatabase = workSpecStore.database;
                        roomDatabase.b();
                        room.SharedStatement resetStatement = workSpecStore.resetScheduledStatement;
                        // The acquired statement is released in the outer finally, so it goes back
                        // to the shared statement even when execute or the surrounding calls
                        // throw.
                        sqlite.CompiledStatement statement = resetStatement.acquire();
                        try {
                            // `u()` runs only if `execute()` returns normally, while `h()` runs in
                            // both cases.
                            roomDatabase.c();
                            try {
                                statement.execute();
                                roomDatabase.u();
                            } finally {
                                roomDatabase.h();
                            }
                        } finally {
                            resetStatement.release(statement);
                        }
                        // Reached only when the statement block above finished without throwing.
                        workimpl.SchedulerDispatch.schedule(workManager.configuration, database, workManager.schedulers);
                        return unit;
                case 9:
                    ((WebChromeClient.CustomViewCallback) task).onCustomViewHidden();
                    return unit;
                case 12:
                    // Hands back the target itself as a `List`, with no copy.
                    return (List) task;
                case 15:
                    ((Runnable) task).run();
                    return unit;
                case 16:
                    // A checked exception from `call()` reaches the caller unchanged through
                    // `rethrow`.
                    return ((Callable) task).call();
                case 17:
                    return ((room.SharedStatement) task).createStatement();
                case 18:
                    storage.StorageHandle storageHandle = (storage.StorageHandle) task;
                    // ":memory:" is SQLite's name for a private in-memory database that is not
                    // backed by a file.
                    return storageHandle.open(":memory:");
                case 19:
                    v4.PendingCall pendingCall = (v4.PendingCall) task;
                    // Returns whatever the stored function yields for the stored argument.
                    return pendingCall.function.apply(pendingCall.argument);
                case 20:
                    http2.MultiplexedConnection connection = (http2.MultiplexedConnection) task;

                    try {
                        // If writing the ping throws `IOException`, the connection is closed with
                        // `PROTOCOL_ERROR` as both codes and the exception as the cause. The case
                        // still returns `unit`.
                        connection.writer.ping(2, 0, false);
                    } catch (IOException e) {
                        http2.FailureCode errorCode = http2.FailureCode.PROTOCOL_ERROR;
                        connection.close(errorCode, errorCode, e);
                    }
                    return unit;

            }
            // Every id without a case ends here. The target is cast to `PlayerPlugin`, and a
            // `PluginObserver` of kind 0 holding it is passed to `I().a(...)`.
            w_2 plugin = (player.PlayerPlugin) task;
            plugin.I().a(new player.PluginObserver(0, plugin));
            return unit;

        } catch(Throwable throwable){
            // Keeps the original throwable's type, including a `ClassCastException` from a target
            // that does not match its id.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to `T` is unchecked and erased, so the thrown object itself is thrown. The
        // `RuntimeException` return type only lets callers write `throw rethrow(...)`.
        throw (T) thrown;
    }

}
