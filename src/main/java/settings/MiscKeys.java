package settings;

import com.obletix.data.models.SliderParams;

import datastore.PreferenceKey;
import prefs.KeyFactory;

public abstract class MiscKeys {
    public static final PreferenceKey playlistExpiryReminder = KeyFactory.intKey("playlist_expiry_reminder");
    public static final PreferenceKey allowNotifications = KeyFactory.booleanKey("allow_notifications");

    /**
     * The second argument, 0, lets the range start at zero; pairs with playlistExpiryReminder.
     */
    public static final SliderParams PLAYLIST_EXPIRY = new SliderParams(3, 0, 30, 1);
}
