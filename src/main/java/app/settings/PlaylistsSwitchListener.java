/*
 * Stores the checked state of the four background-update constraint switches on the playlists
 * settings fragment. For each switch it passes the Job from that write to the fragment's
 * reschedule. The kind field, fixed at construction, picks which preference key is written.
 */
package app.settings;

import android.widget.CompoundButton;

import settings.PlaylistUpdateKeys;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final PlaylistsPreferencesFragment owner;

    public PlaylistsSwitchListener(PlaylistsPreferencesFragment playlistsPreferencesFragment, int i) {
        this.kind = i;
        this.owner = playlistsPreferencesFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checkedState) {
        int i = this.kind;
        PlaylistsPreferencesFragment playlistsPreferencesFragment = this.owner;
        // 0 is charging, 1 is battery-not-low, 2 is device idle, and any other value is unmetered
        // network. The new checked state is stored directly.
        switch (i) {
            case 0:
                // Throws NullPointerException if the callback delivers a null button, even though
                // the button is not otherwise used.
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // The write comes first, and its returned Job is then handed to reschedule; every
                // case runs these same two steps with its own key.
                playlistsPreferencesFragment.reschedule(playlistsPreferencesFragment.getViewModel().set(PlaylistUpdateKeys.backgroundUpdateCharging, checkedState));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                playlistsPreferencesFragment.reschedule(playlistsPreferencesFragment.getViewModel().set(PlaylistUpdateKeys.backgroundUpdateBatteryNotLow, checkedState));
                break;
            case 2:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                playlistsPreferencesFragment.reschedule(playlistsPreferencesFragment.getViewModel().set(PlaylistUpdateKeys.backgroundUpdateDeviceIdle, checkedState));
                break;
            default:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                playlistsPreferencesFragment.reschedule(playlistsPreferencesFragment.getViewModel().set(PlaylistUpdateKeys.backgroundUpdateUnmetered, checkedState));
                break;
        }
    }
}
