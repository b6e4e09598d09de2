/*
 * Turns ConnectivityManager network events into coroutines: each callback first runs the
 * framework's own handler, then launches a ConnectionStateCollector on the main dispatcher in the
 * shared ProducerScope, handing it that scope and the ConnectivityMonitor. onAvailable passes the
 * Network with variant 2, while onLost and onUnavailable pass null with variants 0 and 1.
 * DispatchTask kind 0 unregisters such a handler.
 */
package app.playlist;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.channels.ProducerScope;

import monitor.ConnectivityMonitor;


public final class NetworkCallbackHandler extends ConnectivityManager.NetworkCallback {
    /**
     * Every event's coroutine is launched in this scope, so all of them share its lifetime.
     */
    public final ProducerScope scope;
    public final ConnectivityMonitor holder;

    public NetworkCallbackHandler(ProducerScope scope, ConnectivityMonitor holder) {
        super();
        this.scope = scope;
        this.holder = holder;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        BuildersKt.launch(scope, mainDispatcher, CoroutineStart.DEFAULT, new ConnectionStateCollector(scope, holder, network, 2));
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // The lost Network is not forwarded; the collector receives null.
        BuildersKt.launch(scope, mainDispatcher, CoroutineStart.DEFAULT, new ConnectionStateCollector(scope, holder, null, 0));
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        BuildersKt.launch(scope, mainDispatcher, CoroutineStart.DEFAULT, new ConnectionStateCollector(scope, holder, null, 1));
    }
}
