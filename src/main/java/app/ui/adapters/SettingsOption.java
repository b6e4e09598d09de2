/*
 * Lists the settings pages in a fixed order, each with its title string and an int value, and
 * builds a fresh page fragment for a constant. createFragment switches on the constant and creates
 * each page with no arguments, except the hidden streams page. That page gets a Bundle carrying
 * the playlist id from the activity's launch intent. APP_INFO has no case of its own and falls to
 * the default branch.
 */
package app.ui.adapters;

import android.os.Bundle;

import com.obletix.R;
import com.obletix.activities.SettingsActivity;
import com.obletix.fragments.settings.AppInfoFragment;

import app.loading.BaseSettingsFragment;
import app.settings.AdvancedSettingsFragment;
import app.settings.BootSettingsFragment;
import app.settings.DisplayPreferencesFragment;
import app.settings.HiddenStreamsFragment;
import app.settings.LanguageFragment;
import app.settings.NotificationPreferencesFragment;
import app.settings.ParentalLockFragment;
import app.settings.PlaybackPrefsFragment;
import app.settings.PlaylistsPreferencesFragment;
import app.settings.StreamPreferencesFragment;

/**
 * The settings pages in menu order; each row of SettingsMenuAdapter is one constant.
 */
public enum SettingsOption {
    /**
     * The values run from 0 to 10 in declaration order, so each constant's value equals its
     * ordinal().
     */
    APP_INFO(R.string.settings_page_app_info, 0),
    PLAYLISTS(R.string.settings_page_playlists, 1),
    STREAMS(R.string.settings_page_streams, 2),
    DISPLAY(R.string.settings_page_display, 3),
    PLAYBACK(R.string.settings_page_playback, 4),
    PARENTAL_LOCK(R.string.settings_page_parental_lock, 5),
    HIDDEN_STREAMS(R.string.settings_page_hidden_streams, 6),
    LANGUAGE(R.string.settings_page_language, 7),
    NOTIFICATIONS(R.string.settings_page_notifications, 8),
    BOOT(R.string.settings_page_boot, 9),
    ADVANCED(R.string.settings_page_advanced, 10);

    public final int titleRes;
    /** Set as the row's tag. */
    public final int value;

    SettingsOption(int titleRes, int value) {
        this.titleRes = titleRes;
        this.value = value;
    }

    /** A new page fragment for this row; the hidden streams page gets the activity's playlist. */
    public BaseSettingsFragment createFragment(SettingsActivity activity) {
        // Each call builds a new fragment instance; nothing is cached between calls.
        switch (this) {
            case PLAYLISTS:
                return new PlaylistsPreferencesFragment();
            case STREAMS:
                return new StreamPreferencesFragment();
            case DISPLAY:
                return new DisplayPreferencesFragment();
            case PLAYBACK:
                return new PlaybackPrefsFragment();
            case PARENTAL_LOCK:
                return new ParentalLockFragment();
            case HIDDEN_STREAMS: {
                HiddenStreamsFragment fragment = new HiddenStreamsFragment();
                Bundle args = new Bundle();
                // The id is read from the activity intent's "playlist_id" extra and stored under
                // the same key. Without that extra, the fragment receives -1.
                args.putInt("playlist_id", activity.getIntent().getIntExtra("playlist_id", -1));
                fragment.setArguments(args);
                return fragment;
            }
            case LANGUAGE:
                return new LanguageFragment();
            case NOTIFICATIONS:
                return new NotificationPreferencesFragment();
            case BOOT:
                return new BootSettingsFragment();
            case ADVANCED:
                return new AdvancedSettingsFragment();
            // Only APP_INFO reaches this branch, since every other constant has its own case.
            default:
                return new AppInfoFragment();
        }
    }
}
