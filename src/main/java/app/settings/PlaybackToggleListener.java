/*
 * Saves the playback screen's switch states by kind: 0 is the remember-live-video-size flag, 1 is
 * the remember-watching flag, and any other kind is auto resume. Kind 1 also enables or disables
 * the remember-position switch and the two sliders that depend on remembering what was watched.
 */
package app.settings;

import android.widget.CompoundButton;

import app.binding.PlaybackPrefsBinding;
import app.loading.BaseSettingsFragment;
import settings.PlayerKeys;

import androidx.datastore.preferences.core.Preferences;

public final class PlaybackToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final PlaybackPrefsFragment fragment;

    public PlaybackToggleListener(PlaybackPrefsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int kind = this.kind;
        BaseSettingsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.getViewModel().put(PlayerKeys.rememberLiveVideoSizeMode, isChecked);
                return;
            case 1:
                // Turning on only re-enables the dependent controls and stores true. It leaves the
                // remember-position switch unchecked if an earlier turn-off cleared it.
                if (isChecked) {
                    ((PlaybackPrefsBinding) fragment.getBinding()).rememberPositionOptionSwitch.setEnabled(true);
                    ((PlaybackPrefsBinding) fragment.getBinding()).timeLeftToMarkWatchedSlider.setEnabled(true);
                    ((PlaybackPrefsBinding) fragment.getBinding()).minTimeToRememberPositionSlider.setEnabled(true);
                    fragment.getViewModel().put(PlayerKeys.rememberWatching, Boolean.TRUE);
                    return;
                }
                ((PlaybackPrefsBinding) fragment.getBinding()).rememberPositionOptionSwitch.setEnabled(false);
                ((PlaybackPrefsBinding) fragment.getBinding()).rememberPositionOptionSwitch.setChecked(false);
                ((PlaybackPrefsBinding) fragment.getBinding()).timeLeftToMarkWatchedSlider.setEnabled(false);
                ((PlaybackPrefsBinding) fragment.getBinding()).minTimeToRememberPositionSlider.setEnabled(false);
                // Turning off also unchecks the remember-position switch, and autoResumePlayback
                // is stored as false in the same putAll as rememberWatching, so the saved values
                // agree with the cleared switch.
                fragment.getViewModel().putAll(new Preferences.Pair(PlayerKeys.rememberWatching, Boolean.FALSE), new Preferences.Pair(PlayerKeys.autoResumePlayback, false));
                return;
            default:
                fragment.getViewModel().put(PlayerKeys.autoResumePlayback, isChecked);
                return;
        }
    }
}
