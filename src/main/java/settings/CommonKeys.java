package settings;

import datastore.PreferenceKey;
import prefs.KeyFactory;

public abstract class CommonKeys {
    /**
     * Stored as a string, so leading zeros survive where an int would drop them.
     */
    public static final PreferenceKey pin = KeyFactory.stringKey("pin");
    public static final PreferenceKey autoUpdateApp = KeyFactory.booleanKey("auto_update_app");
}
