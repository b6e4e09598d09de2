package com.obletix;

import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The platform's part that Robolectric leaves out: it starts the manifest's content providers
 * (androidx.startup's and Firebase's) as a device does when the process starts. Their singletons
 * outlive one test, so a provider whose work is done already is not started again.
 */
public final class TestHost {
    private TestHost() {
    }

    public static void startProviders() {
        // A FirebaseApp left by an earlier test in the process means the provider has already run.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.obletix.firebaseinitprovider");
        }
        // An initialized WorkManager means androidx.startup's provider has already run.
        if (!WorkManager.isInitialized()) {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.obletix.androidx-startup");
        }
    }
}
