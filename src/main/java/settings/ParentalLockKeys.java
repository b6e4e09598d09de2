package settings;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Holds only the lock PIN key, stored as a string.
 */
public abstract class ParentalLockKeys {
    /**
     * Stored under "lock_pin", a separate name from the "pin" key in AppInfoKeys.
     */
    public static final Preferences.Key<String> lockPin = PreferencesKeys.stringKey("lock_pin");
}
