/*
 * Defers one of two actions behind Function0.invoke, chosen by kind: kind 0 unregisters a
 * NetworkCallbackHandler from the ConnectivityMonitor's manager, and kind 3 opens a link from a
 * PlaylistsActivity through a VIEW intent. target and payload are cast according to kind, so they
 * must match it, and any other kind does nothing. invoke returns Unit in every case.
 */
package app.playlist;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.obletix.R;
import com.obletix.activities.PlaylistsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import monitor.ConnectivityMonitor;

public final class DispatchTask implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                ConnectivityMonitor monitor = (ConnectivityMonitor) this.target;
                NetworkCallbackHandler callback = (NetworkCallbackHandler) this.payload;
                // ConnectivityManager throws IllegalArgumentException if this callback is not
                // currently registered.
                monitor.manager.unregisterNetworkCallback(callback);
                break;
            }
            case 3: {
                PlaylistsActivity activity = (PlaylistsActivity) this.target;
                String link = (String) this.payload;
                Intrinsics.checkNotNull(link);
                // Links without a scheme are opened as http.
                Uri uri = Uri.parse(!StringsKt.startsWith(link, "http://", false) && !StringsKt.startsWith(link, "https://", false) ? "http://".concat(link) : link);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // A null result means no app handles the intent, shown as the no-browser toast; a
                // launch that still throws shows the failure toast instead.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(activity, R.string.failed_to_open_link, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, R.string.no_browser, Toast.LENGTH_SHORT).show();
                }

                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

}
