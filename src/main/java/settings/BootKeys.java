/*
 * Two boolean DataStore keys, stored as "start_on_boot" and "start_to_live", read through
 * Preferences.
 */
package settings;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class BootKeys {
    public static final Preferences.Key<Boolean> startOnBoot = PreferencesKeys.booleanKey("start_on_boot");
    public static final Preferences.Key<Boolean> startToLive = PreferencesKeys.booleanKey("start_to_live");
}
