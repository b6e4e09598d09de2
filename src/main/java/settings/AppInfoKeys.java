/*
 * DataStore preference keys: a string stored as "pin" and a boolean stored as "auto_update_app".
 */
package settings;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class AppInfoKeys {
    public static final Preferences.Key<String> pin = PreferencesKeys.stringKey("pin");
    public static final Preferences.Key<Boolean> autoUpdateApp = PreferencesKeys.booleanKey("auto_update_app");
}
