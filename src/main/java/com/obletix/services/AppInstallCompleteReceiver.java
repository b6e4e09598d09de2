/*
 * On the broadcast, logs the context and opens LoadingActivity; with a null context, it only logs.
 */
package com.obletix.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obletix.activities.LoadingActivity;

import java.util.Objects;

import timber.log.Timber;

public final class AppInstallCompleteReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Timber.d("Install complete: %s", Objects.toString(context));
        if (context != null) {
            Intent launchIntent = new Intent(context, LoadingActivity.class);
            // A receiver's context isn't an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }
    }
}
