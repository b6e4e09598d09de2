/*
 * DataStore keys for background playlist refresh: an int interval, four boolean conditions (device
 * idle, charging, battery not low, unmetered network) and an int force-update value, plus slider
 * bounds for the interval and a delay.
 */
package settings;

import com.obletix.data.models.SliderParams;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PlaylistUpdateKeys {
    public static final Preferences.Key<Integer> backgroundPlaylistsUpdate = PreferencesKeys.intKey("background_playlists_update");
    public static final Preferences.Key<Boolean> backgroundUpdateDeviceIdle = PreferencesKeys.booleanKey("background_update_device_idle");
    public static final Preferences.Key<Boolean> backgroundUpdateCharging = PreferencesKeys.booleanKey("background_update_charging");
    public static final Preferences.Key<Boolean> backgroundUpdateBatteryNotLow = PreferencesKeys.booleanKey("background_update_battery_not_low");
    public static final Preferences.Key<Boolean> backgroundUpdateUnmetered = PreferencesKeys.booleanKey("background_update_unmetered");
    public static final Preferences.Key<Integer> forcePlaylistsUpdate = PreferencesKeys.intKey("force_playlists_update");

    /**
     * Both sliders span 0..90; the interval defaults to 3, the delay to 0.
     */
    public static final SliderParams BACKGROUND_UPDATE_INTERVAL = new SliderParams(3, 0, 90, 1);

    /**
     * With a step of 1, each of these sliders has 91 positions, 0 through 90.
     */
    public static final SliderParams BACKGROUND_UPDATE_DELAY = new SliderParams(0, 0, 90, 1);
}
