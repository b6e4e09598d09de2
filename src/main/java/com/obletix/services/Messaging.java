/*
 * Firebase push handler. A data message with both title and body strings starts MessageTask on the
 * Default dispatcher, passing this service, the title and the body; any other message is dropped.
 * New tokens are only logged.
 */
package com.obletix.services;

import messages.MessageTask;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

public final class Messaging extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // The title is logged before the null checks, so a missing one prints as null.
        Timber.d("Push message: %s", Objects.toString(remoteMessage.getData().get("title")));
        String title = (String) remoteMessage.getData().get("title");
        // Only the data map is read, so a message that carries just a notification payload stops
        // here.
        if (title == null) {
            return;
        }
        String body = (String) remoteMessage.getData().get("body");
        if (body == null) {
            return;
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (Function2) new MessageTask(this, title, body));
    }

    @Override
    public final void onNewToken(String token) {
        Timber.d("New push token");
    }
}
