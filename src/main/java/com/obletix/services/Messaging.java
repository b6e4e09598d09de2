package com.obletix.services;

import messages.MessageTask;

import com.google.firebase.messaging.FirebaseMessagingService;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherHolder;

import java.util.Objects;

import logging.LogSink;

import analytics.Analytics;

import collection.DataMap;

import messaging.IncomingMessage;

import checks.NullChecks;

/**
 * Push messages without both a title and a body are dropped.
 */
public final class Messaging extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(IncomingMessage remoteMessage) {
        LogSink sink = Analytics.sink;
        Objects.toString(((DataMap) remoteMessage.getData()).get("title"));
        Object[] args = new Object[0];
        LogSink.log(args);
        // Data values are read as strings; a value of another type fails the cast.
        String title = (String) ((DataMap) remoteMessage.getData()).get("title");
        if (title == null) {
            return;
        }
        String body = (String) ((DataMap) remoteMessage.getData()).get("body");
        if (body == null) {
            return;
        }
        // Message work runs on the default dispatcher.
        CoroutineLauncher.launch(CoroutineLauncher.createScope(DispatcherHolder.defaultDispatcher), null, null, new MessageTask(this, title, body, null, 1), 3);
    }

    @Override
    public final void onNewToken(String token) {
        // A new token is only logged and is not sent anywhere from here.
        NullChecks.checkParameter("token", token);
        LogSink sink = Analytics.sink;
        Object[] args = new Object[0];
        LogSink.log(args);
    }
}
