/*
 * Saves the checked state of the display screen's three switches under their preference keys, and
 * for two of them enables or disables dependent controls. The transparent-background switch and
 * the default-style switch both decide whether the nested option is enabled, so the two cases must
 * keep the same rule for it.
 */
package app.settings;

import android.widget.CompoundButton;

import app.binding.CategoriesBinding;
import app.loading.BaseSettingsFragment;
import settings.DisplayKeys;

public final class DisplaySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final DisplayPreferencesFragment fragment;

    public DisplaySwitchListener(DisplayPreferencesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Kind 0: transparent subtitles background, 1: auto-hide list, other: default subtitles style.
        switch (kind) {
            case 0: {
                BaseSettingsFragment fragment = this.fragment;
                ((CategoriesBinding) fragment.getBinding()).nestedOption.setEnabled(!isChecked);
                fragment.getViewModel().put(DisplayKeys.subtitlesTransparentBackground, isChecked);
                return;
            }
            case 1:
                this.fragment.getViewModel().put(DisplayKeys.autoHideList, isChecked);
                return;
            default: {
                // Turning the default style on disables the subtitle style controls beneath it.
                BaseSettingsFragment fragment = this.fragment;
                fragment.getViewModel().put(DisplayKeys.useDefaultSubtitlesStyle, isChecked);
                // One enabled flag, the inverse of the switch, drives the nested switch and the
                // three group options.
                boolean enabled = !isChecked;
                ((CategoriesBinding) fragment.getBinding()).nestedSwitch.setEnabled(enabled);
                ((CategoriesBinding) fragment.getBinding()).firstGroupOption.setEnabled(enabled);
                ((CategoriesBinding) fragment.getBinding()).secondGroupOption.setEnabled(enabled);
                ((CategoriesBinding) fragment.getBinding()).thirdGroupOption.setEnabled(enabled);
                ((CategoriesBinding) fragment.getBinding()).nestedOption.setEnabled(!isChecked && !((CategoriesBinding) fragment.getBinding()).nestedSwitch.isChecked());
                return;
            }
        }
    }
}
