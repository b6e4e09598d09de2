package app.settings;

import android.widget.CompoundButton;

import xd.AudioKeys;
import ye.Intrinsics;

/**
 * One listener class serves many switches; the kind chosen at construction decides which boolean
 * key a toggle writes.
 */
public final class PrefSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final StreamPreferencesFragment owner;

    public PrefSwitchListener(StreamPreferencesFragment owner, int index) {
        this.kind = index;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Each kind maps to exactly one key. Any kind outside 0 to 8 falls through to the default
        // key, so adding a switch needs a new case here.
        switch (this.kind) {
            case 0:
                // The button itself is unused; only the checked state is stored.
                Intrinsics.e("<unused var>", buttonView);
                this.owner.getViewModel().putBoolean(AudioKeys.j, isChecked);
                return;
            case 1:
                Intrinsics.e("<unused var>", buttonView);
                this.owner.getViewModel().putBoolean(AudioKeys.e, isChecked);
                return;
            case 2:
                Intrinsics.e("<unused var>", buttonView);
                this.owner.getViewModel().putBoolean(AudioKeys.b, isChecked);
                return;
            case 3:
                Intrinsics.e("<unused var>", buttonView);
                this.owner.getViewModel().putBoolean(AudioKeys.a, isChecked);
                return;
            case 4:
                Intrinsics.e("<unused var>", buttonView);
                this.owner.getViewModel().putBoolean(AudioKeys.c, isChecked);
                return;
            case 5:
                Intrinsics.e("<unused var>", buttonView);
                this.owner.getViewModel().putBoolean(AudioKeys.f, isChecked);
                return;
            case 6:
                Intrinsics.e("<unused var>", buttonView);
                this.owner.getViewModel().putBoolean(AudioKeys.g, isChecked);
                return;
            case 7:
                Intrinsics.e("<unused var>", buttonView);
                this.owner.getViewModel().putBoolean(AudioKeys.h, isChecked);
                return;
            case 8:
                Intrinsics.e("<unused var>", buttonView);
                this.owner.getViewModel().putBoolean(AudioKeys.k, isChecked);
                return;
            default:
                Intrinsics.e("<unused var>", buttonView);
                this.owner.getViewModel().putBoolean(AudioKeys.i, isChecked);
        }
    }
}
