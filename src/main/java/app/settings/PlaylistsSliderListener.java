/*
 * Handles value changes on the two playlist update sliders of the playlists settings fragment.
 * Kind 0 is the background update slider, and any other kind is the forced update slider. Both
 * store the slider value as an int and rewrite the matching prompt; only the background case also
 * passes the write's Job to reschedule.
 */
package app.settings;

import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.obletix.R;
import com.obletix.activities.SettingsActivity;
import app.binding.PlaylistsPrefsBinding;
import app.loading.BasePlaylistActivity;
import androidx.datastore.preferences.core.Preferences;

import kotlinx.coroutines.Job;
import settings.PlaylistUpdateKeys;
import viewmodel.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistsSliderListener implements Slider.OnChangeListener {
    public final int kind;
    public final PlaylistsPreferencesFragment owner;

    public PlaylistsSliderListener(PlaylistsPreferencesFragment playlistsPreferencesFragment, int i) {
        this.kind = i;
        this.owner = playlistsPreferencesFragment;
    }

    @Override // Slider.OnChangeListener
    public final void onValueChange(Slider sliderView, float sliderValue, boolean byUser) {
        int i = this.kind;
        PlaylistsPreferencesFragment playlistsPreferencesFragment = this.owner;
        switch (i) {
            case 0: {
                // The cast needs the fragment's activity field to hold a SettingsActivity or null;
                // when it is null, the change is ignored entirely.
                BasePlaylistActivity activity = (SettingsActivity) playlistsPreferencesFragment.activity;
                // byUser is true only for the user's changes; programmatic updates are ignored so
                // that restoring saved values does not write them back or reschedule work.
                if (activity != null && byUser) {
                    PreferenceStore store = playlistsPreferencesFragment.getViewModel();
                    Preferences.Key key = PlaylistUpdateKeys.backgroundPlaylistsUpdate;
                    // The cast truncates toward zero, so 12.7 is stored and shown as 12.
                    int value = (int) sliderValue;
                    Job write = store.set(key, value);
                    ((PlaylistsPrefsBinding) playlistsPreferencesFragment.getBinding()).backgroundPlaylistsUpdatePrompt.setText(playlistsPreferencesFragment.getUpdateLabel(value));
                    // reschedule receives the Job that set returned for this write.
                    playlistsPreferencesFragment.reschedule(write);
                }
                break;
            }
            default: {
                if (byUser) {
                    PreferenceStore store = playlistsPreferencesFragment.getViewModel();
                    Preferences.Key key = PlaylistUpdateKeys.forcePlaylistsUpdate;
                    int value = (int) sliderValue;
                    store.set(key, value);
                    TextView textView = ((PlaylistsPrefsBinding) playlistsPreferencesFragment.getBinding()).forcePlaylistUpdatePrompt;
                    // 0 selects the never text; any other value, such as 3, is formatted into
                    // force_playlist_update_prompt. The Job from store.set is not kept here, and
                    // nothing is rescheduled.
                    String string = value == 0 ? playlistsPreferencesFragment.getString(R.string.never_force_playlist_update) : playlistsPreferencesFragment.getString(R.string.force_playlist_update_prompt, Integer.valueOf(value));
                    Intrinsics.checkNotNull(string);
                    textView.setText(string);
                }
                break;
            }
        }
    }
}
