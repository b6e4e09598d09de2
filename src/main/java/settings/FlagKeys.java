package settings;

import datastore.PreferenceKey;
import prefs.KeyFactory;

public abstract class FlagKeys {
    /**
     * Both are boolean keys; the strings are their stored names.
     */
    public static final PreferenceKey startOnBoot = KeyFactory.booleanKey("start_on_boot");
    public static final PreferenceKey startToLive = KeyFactory.booleanKey("start_to_live");
}
