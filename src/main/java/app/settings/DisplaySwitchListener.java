package app.settings;

import android.widget.CompoundButton;

import app.binding.CategoriesBinding;
import app.loading.BaseSettingsFragment;
import settings.DisplayKeys;

/**
 * One listener class serves several switches; kind picks which preference it writes.
 */
public final class DisplaySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final DisplayPreferencesFragment fragment;

    public DisplaySwitchListener(DisplayPreferencesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Kind 0 is the nested toggle, 1 the display option, and any other value the group toggle.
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
                // Turning the group toggle on disables every group control beneath it.
                BaseSettingsFragment fragment = this.fragment;
                fragment.getViewModel().put(DisplayKeys.useDefaultSubtitlesStyle, isChecked);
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
