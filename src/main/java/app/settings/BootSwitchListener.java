/*
 * Reacts to the boot settings switches: mode 0 serves start-on-boot, saving it and then enabling
 * or clearing start-to-live, and any other mode saves start-to-live only.
 */
package app.settings;

import android.widget.CompoundButton;

import settings.BootKeys;

import kotlin.jvm.internal.Intrinsics;

public final class BootSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final BootSettingsFragment fragment;

    public BootSwitchListener(BootSettingsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BootSettingsFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                fragment.getViewModel().savePreference(BootKeys.startOnBoot, isChecked);
                // Unchecking start-on-boot unchecks start-to-live through setChecked, which fires
                // the mode-1 listener when that switch was checked, so false ends up saved for
                // both keys.
                fragment.updateStartToLiveState(isChecked);
                return;
            default:
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                fragment.getViewModel().savePreference(BootKeys.startToLive, isChecked);
                return;
        }
    }
}
