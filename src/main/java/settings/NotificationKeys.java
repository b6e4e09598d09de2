/*
 * DataStore keys for an int playlist expiry reminder and a boolean notifications toggle, stored
 * under the quoted names, with slider bounds for the reminder.
 */
package settings;

import com.obletix.data.models.SliderParams;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class NotificationKeys {
    public static final Preferences.Key<Integer> playlistExpiryReminder = PreferencesKeys.intKey("playlist_expiry_reminder");
    public static final Preferences.Key<Boolean> allowNotifications = PreferencesKeys.booleanKey("allow_notifications");

    /**
     * Default 3 in 0..30, where 0 never reminds; pairs with playlistExpiryReminder.
     */
    public static final SliderParams PLAYLIST_EXPIRY = new SliderParams(3, 0, 30, 1);
}
