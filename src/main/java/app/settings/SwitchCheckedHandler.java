package app.settings;

import android.widget.CompoundButton;

import config.VideoKeys;
import runtime.Intrinsics;

/**
 * Checked-change listener for the playlist background-update constraint switches; kind selects the
 * preference key.
 */
public final class SwitchCheckedHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final PlaylistsPreferencesFragment owner;

    public SwitchCheckedHandler(PlaylistsPreferencesFragment playlistsPreferencesFragment, int i) {
        this.kind = i;
        this.owner = playlistsPreferencesFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        PlaylistsPreferencesFragment playlistsPreferencesFragment = this.owner;
        // 0 is battery-not-low, 1 is charging, 2 is unmetered network, and any other value is
        // device idle. The new checked state is stored directly.
        switch (i) {
            case 0:
                // The button itself is not used, but it must still be non-null or this check
                // throws.
                Intrinsics.checkNotNullParameter("<unused var>", compoundButton);
                playlistsPreferencesFragment.getViewModel().set(VideoKeys.updateOnlyWhenBatteryNotLow, z);
                break;
            case 1:
                Intrinsics.checkNotNullParameter("<unused var>", compoundButton);
                playlistsPreferencesFragment.getViewModel().set(VideoKeys.updateOnlyWhenCharging, z);
                break;
            case 2:
                Intrinsics.checkNotNullParameter("<unused var>", compoundButton);
                playlistsPreferencesFragment.getViewModel().set(VideoKeys.updateOnlyOnUnmeteredNetworks, z);
                break;
            default:
                Intrinsics.checkNotNullParameter("<unused var>", compoundButton);
                playlistsPreferencesFragment.getViewModel().set(VideoKeys.updateOnlyWhenDeviceIdle, z);
                break;
        }
    }
}
