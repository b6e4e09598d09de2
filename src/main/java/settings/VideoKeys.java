package settings;

import com.obletix.data.models.SliderParams;

import datastore.PreferenceKey;
import prefs.KeyFactory;

public abstract class VideoKeys {
    /**
     * Both update settings are int keys; the four booleans between them are independent flags
     * stored separately.
     */
    public static final PreferenceKey backgroundPlaylistsUpdate = KeyFactory.intKey("background_playlists_update");
    public static final PreferenceKey backgroundUpdateDeviceIdle = KeyFactory.booleanKey("background_update_device_idle");
    public static final PreferenceKey backgroundUpdateCharging = KeyFactory.booleanKey("background_update_charging");
    public static final PreferenceKey backgroundUpdateBatteryNotLow = KeyFactory.booleanKey("background_update_battery_not_low");
    public static final PreferenceKey backgroundUpdateUnmetered = KeyFactory.booleanKey("background_update_unmetered");
    public static final PreferenceKey forcePlaylistsUpdate = KeyFactory.intKey("force_playlists_update");

    /**
     * Both sliders span 0..90; the interval's first argument is 3, the delay's is 0.
     */
    public static final SliderParams BACKGROUND_UPDATE_INTERVAL = new SliderParams(3, 0, 90, 1);

    public static final SliderParams BACKGROUND_UPDATE_DELAY = new SliderParams(0, 0, 90, 1);
}
