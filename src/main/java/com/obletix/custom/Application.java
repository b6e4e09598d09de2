/*
 * Sets up process-wide state: the locale helper wraps the base and application contexts and hears
 * of configuration changes, and MultiDex is installed once the base context is attached. onCreate
 * initialises time handling and stores the application context. It subscribes to push messages
 * only when Firebase is present and, on Android O and later, registers two notification channels.
 */
package com.obletix.custom;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.multidex.MultiDex;

import app.cache.ApiCompat;

import com.bumptech.glide.d_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obletix.R;
import com.zeugmasolutions.localehelper.LocaleHelperApplicationDelegate;

import java.util.ArrayList;

import net.time4j.android.ApplicationStarter;

public final class Application extends android.app.Application {
    /** The topic every installation subscribes to for push messages. */
    public static final String PUSH_TOPIC = "all";

    public final LocaleHelperApplicationDelegate helper = new LocaleHelperApplicationDelegate();

    public final void installMultiDex(Context context) {
        // The base context must be attached before MultiDex reads the application info.
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The locale helper wraps the incoming context first, so the context attached and then
        // used by MultiDex already carries the chosen locale.
        installMultiDex(helper.attachBaseContext(base));
    }

    @Override
    public final Context getApplicationContext() {
        Context applicationContext = super.getApplicationContext();
        // Callers get the helper's version of the application context, not the raw one.
        return helper.getApplicationContext(applicationContext);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        helper.onConfigurationChanged(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ApplicationStarter.initialize(this, true);
        // Set after getApplicationContext, so the stored value is the helper's wrapped context.
        d_2.a = getApplicationContext();
        // FirebaseInitProvider creates the default FirebaseApp before onCreate; without it (no
        // Firebase configuration) the app runs on without push messages.
        if (FirebaseApp.getApps(this).isEmpty()) {
            Log.w("Application", "Firebase is not initialised: no push topic subscription");
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic(PUSH_TOPIC);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Notification channels exist only from Android O; earlier versions skip this whole block.
        if (sdkInt >= Build.VERSION_CODES.O) {
            ArrayList list = new ArrayList<>();
            NotificationChannel pushChannel = ApiCompat.createPushChannel(getString(R.string.channel_name_push));
            pushChannel.setDescription(getString(R.string.channel_description_push));
            ApiCompat.disableLights(pushChannel);
            // The push channel vibrates while the playlist update channel does not; neither uses
            // lights.
            ApiCompat.enableVibration(pushChannel);
            list.add(pushChannel);
            NotificationChannel playlistChannel = ApiCompat.createBackgroundUpdateChannel(getString(R.string.playlists_update));
            playlistChannel.setDescription(getString(R.string.playlists_update_description));
            ApiCompat.disableLights(playlistChannel);
            ApiCompat.disableVibration(playlistChannel);
            list.add(playlistChannel);
            // Creating a channel that already exists changes at most its name and description, so
            // this can run on every start.
            NotificationManagerCompat.from(this).createNotificationChannels(list);
        }
    }
}
