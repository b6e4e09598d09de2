/*
 * Runnable that performs one of two network-status UI updates on an activity, chosen by the
 * integer kind fixed at construction. Kind 7 puts a drawable from a network status lookup at the
 * end of the player icon. Kind 0 writes a label and drawable pair into the main menu's network
 * info view. Any other kind does nothing.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;

import com.obletix.activities.MainMenuActivity;


import app.loading.BasePlayerActivity;

import kotlin.Pair;

public final class DispatchRunnable implements Runnable {
    public final Object target;       // object the selected action works on
    public final Object payload;      // argument handed to the selected action
    public final int kind;            // selects the action run() performs

    public DispatchRunnable(final Object target, final int kind, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        switch (kind) {
            case 7: {
                // For this kind, target must be a BasePlayerActivity and payload a Network, or
                // these casts throw ClassCastException.
                final BasePlayerActivity basePlayerActivity = (BasePlayerActivity) this.target;
                final Network network = (Network) this.payload;
                // Only the end slot is filled; start, top and bottom are cleared to null. The
                // drawable is the second element of the returned pair.
                basePlayerActivity.getPlayerBinding().icon.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        (Drawable) com.bumptech.glide.d_2.networkStatus((ConnectivityManager) basePlayerActivity.getConnectivityLazy().getValue(), basePlayerActivity, network).getSecond(), null);
                return;
            }
            case 0: {
                final MainMenuActivity mainMenuActivity = (MainMenuActivity) this.target;
                // The Pair's first element is the label text and its second is the end drawable.
                final Pair menuLabel = (Pair) this.payload;
                mainMenuActivity.getBinding().networkInfo.setText((CharSequence) menuLabel.getFirst());
                // Unlike kind 7, this relative setter uses the drawable's current bounds, not its
                // intrinsic size, so the drawable needs bounds already set to show.
                mainMenuActivity.getBinding().networkInfo.setCompoundDrawablesRelative(null, null, (Drawable) menuLabel.getSecond(), null);
                return;
            }
            // The other kinds were library code (Crashlytics, Firebase Perf, Media3, WorkManager, Play
            // services), moved out
            default:
                // Unrecognised kinds return without touching any view.
                return;
        }
    }
}
