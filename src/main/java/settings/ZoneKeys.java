package settings;

import datastore.PreferenceKey;
import prefs.KeyFactory;

public abstract class ZoneKeys {
    /**
     * Stored under "lock_pin", a separate name from the "pin" key in CommonKeys.
     */
    public static final PreferenceKey lockPin = KeyFactory.stringKey("lock_pin");
}
