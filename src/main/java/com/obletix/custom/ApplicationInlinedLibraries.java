// Library code that the first commit had inlined into com.obletix.custom.Application, moved here
// unchanged. Application now calls the libraries themselves (androidx.multidex.MultiDex.install,
// net.time4j.android.ApplicationStarter.initialize, FirebaseMessaging.subscribeToTopic,
// NotificationManagerCompat.createNotificationChannels). Not compiled (build-excluded.txt).
package com.obletix.custom;

import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;

import callbacks.MessagingCallback;

import executors.MainThreadExecutor;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.Executors;

import multidex.MultiDexSupport;

import net.time4j.a1_2;
import net.time4j.android.spi.AndroidResourceLoader;
import net.time4j.d1_2;
import net.time4j.x0;

import notifications.NotificationChannelsApi26;
import notifications.NotificationManagerWrapper;

import support.AppInstance;

import tasks.PendingTask;
import tasks.SuccessListenerEntry;
import tasks.TaskExecutorHolder;

import timeassets.AssetModuleProvider;

import timeinit.StarterTask;
import timeinit.TimeLibraryStarter;
import timeinit.TimezoneChangeReceiver;

import timeloader.LoaderHolder;

/**
 * Application base whose final methods each run one library's start-up step with this application
 * as context; installMultiDex attaches the base context itself, so the others expect it to have
 * run first.
 */
abstract class ApplicationInlinedLibraries extends android.app.Application {
    public final void installMultiDex(Context context) {
        // The base context has to be attached before getApplicationInfo below can answer, so this
        // call comes first.
        super.attachBaseContext(context);
        Log.i("MultiDex", "Installing application");
        // When the VM reports built-in multidex support, nothing is patched and the method ends
        // after logging.
        if (MultiDexSupport.vmCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo;
            // A context that cannot give its ApplicationInfo throws RuntimeException; that is
            // logged and treated like a null info, so the install is skipped rather than failing.
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            // Hands the APK path and the app's data directory to the multidex installer.
            MultiDexSupport.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            // Any failure inside the outer try is logged and rethrown unchecked carrying only its
            // message, so application start-up stops here.
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    // MultiDex.install above; Time4A's ApplicationStarter.initialize(this, true) below.
    final void startTime4A() {
        StarterTask starterTask = new StarterTask(0);
        long nanoTime = System.nanoTime();
        // getAndSet(true) lets the loader set-up run once per process even if this method is
        // called again; only the first caller sees false.
        if (!TimeLibraryStarter.prepared.getAndSet(true)) {
            System.setProperty("net.time4j.base.ResourceLoader", "net.time4j.android.spi.AndroidResourceLoader");
            // The shared loader is cast to the Android loader named in the property above, then
            // given this application as its context and a single asset-backed module provider.
            AndroidResourceLoader resourceLoader = (AndroidResourceLoader) LoaderHolder.loader;
            resourceLoader.d = this;
            resourceLoader.e = Collections.singletonList(new AssetModuleProvider(resourceLoader));
        }
        Context applicationContext = getApplicationContext();
        // Same once-per-process guard for the timezone-change receiver, registered on the
        // application context.
        if (!TimeLibraryStarter.receiverRegistered.getAndSet(true)) {
            System.setProperty("net.time4j.allow.system.tz.override", "true");
            applicationContext.registerReceiver(new TimezoneChangeReceiver(),
                    new IntentFilter("android.intent.action.TIMEZONE_CHANGED"));
        }
        x0 publishDate = x0.T(2021, 3, 27, true);
        a1_2 publishTime = a1_2.I;
        Log.i("TIME4A", "Starting Time4A (v4.8-2021a published on " + new d1_2(publishDate, publishTime).w + ")");
        // The starter task runs on a new background thread, so only the set-up above counts toward
        // the main-thread time logged next, converted from nanoseconds to milliseconds by dividing
        // by 1,000,000.
        Executors.defaultThreadFactory().newThread(starterTask).start();
        Log.i("TIME4A", "Main-Thread consumed in ms: " + (System.nanoTime() - nanoTime) / 1000000L);
    }

    // FirebaseMessaging.getInstance().subscribeToTopic(topic): the topic is in MessagingCallback.
    final void subscribe() {
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            // The instance is looked up for the default app instance while holding the class lock.
            instance = FirebaseMessaging.getInstance(AppInstance.getDefault());
        }
        PendingTask tokenTask = instance.h;
        MessagingCallback callback = new MessagingCallback(20);
        MainThreadExecutor mainExecutor = TaskExecutorHolder.MAIN_THREAD;
        PendingTask resultTask = new PendingTask();
        SuccessListenerEntry listener = new SuccessListenerEntry(mainExecutor, callback, resultTask);
        // The callback is queued as a success listener on the instance's task, to run on the
        // main-thread executor, and the task is flushed right after queueing.
        tokenTask.listeners.enqueue(listener);
        tokenTask.flushIfComplete();
    }

    final void createChannels(ArrayList list, int sdkInt) {
            NotificationManagerWrapper notificationManager = new NotificationManagerWrapper(this);
            // Channels are created only on API level 26 and up; below that the list is ignored and
            // only the wrapper is built.
            if (sdkInt >= 26) {
                NotificationChannelsApi26.createChannels(notificationManager.manager, list);
            }
    }
}
