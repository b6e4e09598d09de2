/*
 * On a broadcast, starts RefreshTask as a coroutine on the IO dispatcher and returns without
 * waiting. The task receives the context, the intent and the pending result from goAsync.
 */
package com.obletix.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.data.RefreshTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BootReceiver extends BroadcastReceiver {
    /**
     * Each broadcast makes a fresh CoroutineScope that isn't kept, so nothing here can cancel the
     * launched task.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // goAsync keeps the process alive until the task has read the settings.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (Function2) new RefreshTask(context, intent, goAsync()));
    }
}
