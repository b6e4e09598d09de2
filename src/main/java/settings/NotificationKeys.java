package settings;

import com.obletix.data.models.SliderParams;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class NotificationKeys {
    public static final Preferences.Key<Integer> playlistExpiryReminder = PreferencesKeys.intKey("playlist_expiry_reminder");
    public static final Preferences.Key<Boolean> allowNotifications = PreferencesKeys.booleanKey("allow_notifications");

    /**
     * The second argument, 0, lets the range start at zero; pairs with playlistExpiryReminder.
     */
    public static final SliderParams PLAYLIST_EXPIRY = new SliderParams(3, 0, 30, 1);
}
