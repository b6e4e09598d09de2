package com.obletix.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.data.RefreshTask;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherHolder;

import dispatch.DispatchersIO;

import scheduling.DispatcherSet;

import checks.NullChecks;

/**
 * Runs the refresh task on the IO dispatcher after the boot broadcast.
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        NullChecks.checkParameter("context", context);
        DispatcherSet defaultDispatcher = DispatcherHolder.defaultDispatcher;
        // The result is not awaited; onReceive returns as soon as the task is queued.
        CoroutineLauncher.launch(CoroutineLauncher.createScope(DispatchersIO.dispatcher), null, null, new RefreshTask(context, intent, null, 7), 3);
    }
}
